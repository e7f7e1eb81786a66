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
	public EntitySparksFX(aab par1World, double x, double y, double z)
	{
		super(par1World, x, y, z);
		this.i = apa.aY.cN;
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

	public float gauss(float x)
	{
		return (float) Math.exp(-((x * Math.E) * (x * Math.E)));
	}

	public float cool(float x, float start, float end)
	{
		return clamp(gauss(1 - linear(x, start, end)));
	}

	// Rendered.
    @Override
	public void a(bgd par1Tessellator, float par2, float par3, float par4, float par5, float par6, float par7)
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

        float renderX = (float)(r + (u - r) * par2 - ay);
        float renderY = (float)(s + (v - s) * par2 - az);
        float renderZ = (float)(t + (w - t) * par2 - aA);
        float time = (1 - (float)f / g);
        float red = cool(time, 0, 1 / 3f);
        float green = cool(time, 0, 2 / 3f);
        float blue = cool(time, 0, 1);
        float alpha = red;
        par1Tessellator.a(red, green, blue, alpha);
        par1Tessellator.a(renderX - par3 * scale - par6 * scale, renderY - par4 * scale, renderZ - par5 * scale - par7 * scale, maxU, maxV);
        par1Tessellator.a(renderX - par3 * scale + par6 * scale, renderY + par4 * scale, renderZ - par5 * scale + par7 * scale, maxU, minV);
        par1Tessellator.a(renderX + par3 * scale + par6 * scale, renderY + par4 * scale, renderZ + par5 * scale + par7 * scale, minU, minV);
        par1Tessellator.a(renderX + par3 * scale - par6 * scale, renderY - par4 * scale, renderZ + par5 * scale - par7 * scale, minU, maxV);
    }

	// Brightness.
    @Override
	public float c(float par1)
    {
        float age = (float)f / (float)g;
        return clamp(super.c(par1) * age + 1 - age);
    }

    // Lighting.
    @Override
	@SideOnly(Side.CLIENT)
    public int b(float par1)
    {
        int packed = super.b(par1);
        int blockLight = packed & 255;
        int skyLight = packed >> 16 & 255;
        float age = (float)f / (float)g;
        blockLight = (int)((float)blockLight * age + 240 * (1 - age));
        skyLight = (int)((float)skyLight * age + 240 * (1 - age));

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
