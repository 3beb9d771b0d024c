// Stand-in for the game's UI sound instance: a sound id and its pitch.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public record SimpleSoundInstance(ResourceLocation sound, float pitch) {
    public static SimpleSoundInstance m_263171_(ResourceLocation sound, float pitch) {
        return new SimpleSoundInstance(sound, pitch);
    }

    public static SimpleSoundInstance m_119752_(ResourceLocation sound, float pitch) {
        return new SimpleSoundInstance(sound, pitch);
    }
}
