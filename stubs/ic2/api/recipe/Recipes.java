// Stands in for IC2's Recipes, with the advanced recipe manager: keeps each recipe added.
package ic2.api.recipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.wm;

public class Recipes
{
	public static final Recipes advRecipes = new Recipes();
	public final List<String> added = new ArrayList<>();

	public void addRecipe(wm output, Object... input)
	{
		added.add(output + " <- shaped " + Arrays.toString(input));
	}

	public void addShapelessRecipe(wm output, Object... input)
	{
		added.add(output + " <- shapeless " + Arrays.toString(input));
	}
}
