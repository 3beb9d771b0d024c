// Stand-in for the game's creative tab keys.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceLocation f_256791_ = new ResourceLocation("minecraft", "functional_blocks");
    public static final ResourceLocation f_256837_ = new ResourceLocation("minecraft", "redstone_blocks");
}
