// Stand-in for the game's server-side player: chat to it is printed.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public void m_213846_(Component message) {
        System.out.println("[chat] " + message.text());
    }
}
