// Stands in for Forge's Configuration, over a java.util.Properties file.
package net.minecraftforge.common;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

public class Configuration
{
	private final File file;
	private final Properties values = new Properties();
	private boolean changed;

	public Configuration(File file)
	{
		this.file = file;
	}

	public void load()
	{
		if (!file.exists()) return;
		try (Reader in = new FileReader(file))
		{
			values.load(in);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public Property get(String category, String key, int defaultValue)
	{
		String name = category + "." + key;
		if (!values.containsKey(name))
		{
			values.setProperty(name, String.valueOf(defaultValue));
			changed = true;
		}
		return new Property(values.getProperty(name));
	}

	/**
	 * Returns the stored or default id as is, unlike Forge, which checks the block id is free and
	 * may choose another.
	 */
	public Property getBlock(String category, String key, int defaultValue)
	{
		return get(category, key, defaultValue);
	}

	public boolean hasChanged()
	{
		return changed;
	}

	public void save()
	{
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file))
		{
			values.store(out, null);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
