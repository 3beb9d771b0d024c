// Stand-in for the game's sound list: the sounds the mod plays, by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final ResourceLocation f_12490_ = new ResourceLocation("minecraft", "ui.button.click");
    public static final ResourceLocation f_12275_ = new ResourceLocation("minecraft", "entity.player.levelup");
}
