// Stand-in for Forge's channel: encodes each message with its index and delivers it to the other side in this process.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public final ResourceLocation name;
    public final Supplier<String> version;
    public final Predicate<String> clientAccepts, serverAccepts;
    private final Map<Class<?>, Integer> indices = new HashMap<>();
    private final Map<Integer, Message<Object>> messages = new HashMap<>();

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    @SuppressWarnings("unchecked")
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        indices.put(type, index);
        messages.put(index, (Message<Object>) (Message<?>) new Message<>(encoder, decoder, handler));
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        // The target is ignored and the handler runs at once in this process with a null sender,
        // unlike Forge, which sends over the target's connection.
        deliver(message, null);
    }

    public void sendToServer(Object message) {
        // The server handler runs at once in this process, with no connection in between.
        deliver(message, Minecraft.m_91087_().player);
    }

    private void deliver(Object message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        int index = indices.get(message.getClass());
        buf.writeInt(index);
        messages.get(index).encoder().accept(message, buf);
        Message<Object> received = messages.get(buf.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handler().accept(received.decoder().apply(buf), () -> context);
    }
}
