// Stand-in for the game's item list: air, barrier and the vanilla items the mod names, in the item registry.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = add("minecraft:air");
    public static final Item f_42127_ = add("minecraft:barrier");

    static {
        add("minecraft:dirt");
        add("minecraft:diamond");
        add("minecraft:golden_apple");
    }

    public static Item add(String id) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(ResourceLocation.m_135820_(id), item);
        return item;
    }
}
