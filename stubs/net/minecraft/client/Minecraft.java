// Stand-in for the game client: the open screen, the sound manager and the joined player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen f_91080_;
    public ServerPlayer player;
    public final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            // Always uses 480x270, whereas the game sizes the screen from its window.
            screen.init(this, 480, 270);
            System.out.println("Screen opened: " + screen.getClass().getSimpleName());
        }
    }

    public SoundManager m_91106_() {
        return soundManager;
    }
}
