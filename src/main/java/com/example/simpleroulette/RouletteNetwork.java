/*
 * Sets up the mod's SimpleChannel and the three messages that drive a spin. The server sends
 * S2COpenScreenPacket to open the screen on one client, and the screen's button sends
 * C2SSpinPacket back. The server then checks and removes the cost items, builds a 60-entry ribbon
 * of weighted picks and awards the entry at index 45. It replies with S2CSpinResultPacket, which
 * the client passes to the open RouletteScreen for the animation. Each handler defers its work
 * with enqueueWork and marks the packet handled.
 */
package com.example.simpleroulette;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class RouletteNetwork {
    /**
     * Both sides accept a peer only if its protocol string equals "1".
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(SimpleRoulette.MODID, "main"),
            () -> PROTOCOL_VERSION, version -> PROTOCOL_VERSION.equals(version), version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Discriminators are assigned 0, 1 and 2 in call order. Client and server must register the
     * same messages in the same order for the ids to match.
     */
    public static void register() {
        int id = 0;
        CHANNEL.registerMessage(id++, C2SSpinPacket.class, C2SSpinPacket::encode, C2SSpinPacket::decode, C2SSpinPacket::handle);
        CHANNEL.registerMessage(id++, S2CSpinResultPacket.class, S2CSpinResultPacket::encode, S2CSpinResultPacket::decode, S2CSpinResultPacket::handle);
        CHANNEL.registerMessage(id++, S2COpenScreenPacket.class, S2COpenScreenPacket::encode, S2COpenScreenPacket::decode, S2COpenScreenPacket::handle);
    }

    public static void openScreenForPlayer(ServerPlayer player) {
        // The open-screen packet carries no data and goes only to this player's client.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new S2COpenScreenPacket());
    }

    public static class S2COpenScreenPacket {
        public static void encode(S2COpenScreenPacket msg, FriendlyByteBuf buf) {}
        public static S2COpenScreenPacket decode(FriendlyByteBuf buf) { return new S2COpenScreenPacket(); }
        public static void handle(S2COpenScreenPacket msg, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientHandler::openScreen));
            ctx.get().setPacketHandled(true);
        }
    }

    public static class C2SSpinPacket {
        public static void encode(C2SSpinPacket msg, FriendlyByteBuf buf) {}
        public static C2SSpinPacket decode(FriendlyByteBuf buf) { return new C2SSpinPacket(); }
        /**
         * All of the work runs inside one enqueued task on the server: the cost check, the
         * removal, the prize grant and the reply.
         */
        public static void handle(C2SSpinPacket msg, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player == null) return;
                Item costItem = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(RouletteConfig.costItemId));
                // A null cost item ends the request with no message to the player.
                if (costItem == null) return;

                // The cost item is counted across all inventory slots, since it may be spread over
                // several stacks. For example, stacks of 3 and 4 give 7, which covers a cost of 5.
                int countInInv = 0;
                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                    ItemStack stack = player.m_150109_().m_8020_(i);
                    if (stack.m_150930_(costItem)) countInInv += stack.m_41613_();
                }

                if (countInInv >= RouletteConfig.costAmount) {
                    // Exactly costAmount matching items are removed, and only after the total has
                    // been confirmed sufficient.
                    player.m_150109_().m_36022_(s -> s.m_150930_(costItem), RouletteConfig.costAmount, player.f_36095_.m_39730_());

                    List<RouletteConfig.RouletteItem> ribbon = new ArrayList<>();
                    // Each of the 60 slots is an independent weighted draw, and the client shows
                    // them as the scrolling ribbon.
                    for (int i = 0; i < 60; i++) ribbon.add(RouletteConfig.getRandomItem());

                    // The prize is whatever landed at index 45. This same index is sent to the
                    // client, so the slot the animation stops on matches the item granted.
                    int winnerIndex = 45;
                    ItemStack winStack = ribbon.get(winnerIndex).createStack();
                    // If m_36054_ returns false, the same stack is passed to m_36176_.
                    if (!player.m_150109_().m_36054_(winStack)) player.m_36176_(winStack, false);

                    CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new S2CSpinResultPacket(ribbon, winnerIndex));
                } else {
                    player.m_213846_(Component.m_237113_("§cУ вас недостаточно жетонов!"));
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }

    /**
     * Carries the ribbon as three parallel lists sharing one index (id, count and color), plus the
     * index of the winning slot.
     */
    public static class S2CSpinResultPacket {
        public List<String> itemIds;
        public List<Integer> counts;
        public List<String> colors;
        public int winIndex;

        /**
         * Copies each entry's fields into new lists, so later changes to the config entries do not
         * alter a packet that is already built.
         */
        public S2CSpinResultPacket(List<RouletteConfig.RouletteItem> ribbon, int winIndex) {
            this.itemIds = new ArrayList<>(); this.counts = new ArrayList<>(); this.colors = new ArrayList<>();
            this.winIndex = winIndex;
            for (RouletteConfig.RouletteItem r : ribbon) {
                itemIds.add(r.id); counts.add(r.count); colors.add(r.colorHex);
            }
        }
        public S2CSpinResultPacket(List<String> ids, List<Integer> counts, List<String> colors, int winIndex) {
            this.itemIds = ids; this.counts = counts; this.colors = colors; this.winIndex = winIndex;
        }
        /**
         * The wire order is winIndex, then the size, then for each entry an id string, a count int
         * and a color string. decode must read in exactly this order.
         */
        public static void encode(S2CSpinResultPacket msg, FriendlyByteBuf buf) {
            buf.writeInt(msg.winIndex); buf.writeInt(msg.itemIds.size());
            for (int i=0; i<msg.itemIds.size(); i++) { buf.m_130070_(msg.itemIds.get(i)); buf.writeInt(msg.counts.get(i)); buf.m_130070_(msg.colors.get(i)); }
        }
        public static S2CSpinResultPacket decode(FriendlyByteBuf buf) {
            int winIndex = buf.readInt(); int size = buf.readInt();
            List<String> ids = new ArrayList<>(); List<Integer> counts = new ArrayList<>(); List<String> colors = new ArrayList<>();
            for (int i=0; i<size; i++) { ids.add(buf.m_130277_()); counts.add(buf.readInt()); colors.add(buf.m_130277_()); }
            return new S2CSpinResultPacket(ids, counts, colors, winIndex);
        }
        public static void handle(S2CSpinResultPacket msg, Supplier<NetworkEvent.Context> ctx) {
            // The ClientHandler call is wrapped in a lambda that DistExecutor runs only on the
            // client distribution.
            ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHandler.handleSpinResult(msg)));
            ctx.get().setPacketHandled(true);
        }
    }
}
