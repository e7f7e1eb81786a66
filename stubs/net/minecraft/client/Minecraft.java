// Stands in for Minecraft's client, with its EffectRenderer, which keeps the particles added.
package net.minecraft.client;

import java.util.ArrayList;

import unnamed.bet;

public class Minecraft
{
	private static final Minecraft client = new Minecraft();
	public final EffectRenderer j = new EffectRenderer();

	public static Minecraft x()
	{
		return client;
	}

	public static class EffectRenderer extends ArrayList<bet>
	{
		public void a(bet particle)
		{
			add(particle);
		}
	}
}
