/*
 * Client-only spark particle whose colour, brightness and packed light are all driven by the ratio
 * f/g. Colour comes from three smoothed falloff curves with staggered end points, so the spark
 * starts white and drifts through yellow to a fading red. Brightness and light start at full and
 * blend linearly toward the inherited values as f approaches g.
 */
package mods.ElectricRails;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.aab;
import unnamed.apa;
import unnamed.bet;
import unnamed.bgd;

@SideOnly(Side.CLIENT)
public class EntitySparksFX extends bet
{
	public EntitySparksFX(aab world, double x, double y, double z)
	{
		super(world, x, y, z);
		this.i = apa.aY.cN;
		// Scaling g here stretches the f/g ratio that every colour and light calculation below
		// depends on.
		g *= 4;
	}

	public EntitySparksFX(aab world, double posX, double posY, double posZ, double velX, double velY, double velZ)
	{
		super(world, posX, posY, posZ, velX, velY, velZ);
		this.i = apa.aY.cN;
		g *= 3;
	}

	public float clamp(float a)
	{
		if (a < 0)
			return 0;
		else if (a > 1)
			return 1;
		return a;
	}

	public float linear(float x, float min, float max)
	{
		return clamp((x - min) / (max - min));
	}

	/**
	 * Computes exp(-(x*e)^2), which is 1 at x = 0, about 0.16 at 0.5 and about 0.0006 at 1.
	 */
	public float gauss(float x)
	{
		return (float) Math.exp(-((x * Math.E) * (x * Math.E)));
	}

	/**
	 * Takes x's clamped position between start and end, inverts it and applies gauss. An x at or
	 * beyond end yields 1, and an x at start yields about 0.0006.
	 */
	public float cool(float x, float start, float end)
	{
		return clamp(gauss(1 - linear(x, start, end)));
	}

	// Rendered.
    @Override
	public void a(bgd tessellator, float partialTick, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY)
    {
        float minU = b / 16.0F;
        float maxU = minU + 0.0624375F;
        float minV = c / 16.0F;
        float maxV = minV + 0.0624375F;
        float scale = 0.1F * h;

        if (ax != null)
        {
            minU = ax.e();
            maxU = ax.f();
            minV = ax.g();
            maxV = ax.h();
        }

        float renderX = (float)(r + (u - r) * partialTick - ay);
        float renderY = (float)(s + (v - s) * partialTick - az);
        float renderZ = (float)(t + (w - t) * partialTick - aA);
        // time is 1 when f is 0 and falls to 0 as f reaches g. At time 0.5, red is 1, green is
        // about 0.63 and blue about 0.16, and alpha follows red.
        float time = (1 - (float)f / g);
        float red = cool(time, 0, 1 / 3f);
        float green = cool(time, 0, 2 / 3f);
        float blue = cool(time, 0, 1);
        float alpha = red;
        tessellator.a(red, green, blue, alpha);
        // Emits the four corners of a quad, each offset by scale along the rotation vectors and
        // paired with the matching UV corner.
        tessellator.a(renderX - rotX * scale - rotYZ * scale, renderY - rotXZ * scale, renderZ - rotZ * scale - rotXY * scale, maxU, maxV);
        tessellator.a(renderX - rotX * scale + rotYZ * scale, renderY + rotXZ * scale, renderZ - rotZ * scale + rotXY * scale, maxU, minV);
        tessellator.a(renderX + rotX * scale + rotYZ * scale, renderY + rotXZ * scale, renderZ + rotZ * scale + rotXY * scale, minU, minV);
        tessellator.a(renderX + rotX * scale - rotYZ * scale, renderY - rotXZ * scale, renderZ + rotZ * scale - rotXY * scale, minU, maxV);
    }

	// Brightness.
    @Override
	public float c(float partialTick)
    {
        // Returns 1 at f = 0 and the inherited brightness at f = g, blending linearly in between.
        float age = (float)f / g;
        return clamp(super.c(partialTick) * age + 1 - age);
    }

    // Lighting.
    @Override
	@SideOnly(Side.CLIENT)
    public int b(float partialTick)
    {
        // Block light sits in the low byte and sky light in bits 16-23. Each is blended from 240
        // toward the inherited value, clamped to 0..240 and repacked. For example, an inherited 0
        // at f/g 0.25 gives 180.
        int packed = super.b(partialTick);
        int blockLight = packed & 255;
        int skyLight = packed >> 16 & 255;
        float age = (float)f / g;
        blockLight = (int)(blockLight * age + 240 * (1 - age));
        skyLight = (int)(skyLight * age + 240 * (1 - age));

        if (blockLight < 0)
            blockLight = 0;
        if (blockLight > 240)
            blockLight = 240;
        if (skyLight < 0)
            skyLight = 0;
        if (skyLight > 240)
            skyLight = 240;

        return blockLight | skyLight << 16;
    }
}
