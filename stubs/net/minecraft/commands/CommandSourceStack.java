// Stand-in for the game's command source: an entity (or none, for the console) and a permission level.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
    private final Player entity;
    private final int permissionLevel;

    public CommandSourceStack(Player entity, int permissionLevel) {
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public Player m_81373_() {
        return entity;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        System.out.println("[feedback] " + message.get().text());
    }
}
