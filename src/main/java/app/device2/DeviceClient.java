/*
 * Specializes a Bluetooth link for one device: it builds its BLE channel from the supplied
 * builder, fetches a key id once the link is ready, and routes packets through numbered buffers.
 * Command packets dispatched before the key response arrives carry keyId 0, because dispatch
 * stamps each one with the stored keyId. dispatch flushes the buffer chosen by a request's code or
 * flags and then sends a packet over the link. send writes a packet's payload into the buffer
 * chosen by that packet's flags.
 */
package app.device2;

import java.io.IOException;

import app.ble.BleUuids;
import app.call.Buffer2;
import app.call.Call;
import app.call.Callback;
import app.call.Packet;
import app.call.Request2;
import app.call.Value;
import app.command.Command;
import app.command.CommandPacket;

import bluetooth.link.BluetoothLink;
import bluetooth.link.BluetoothLinkListener;
import bluetooth.link.RequestBuilder;

import channel.BleChannel;

import error.LinkException;

import framing.ByteSource;
import framing.ByteSourceFactory;

import packets.DataPacket;
import packets.PlainCommand;
import packets.PlainPacket;
import packets.ReplyPacket;

import request.KeyRequest;

import response.KeyResponse;

import util.Checks;

public final class DeviceClient extends BluetoothLink {

    /**
     * Key id from the last key response; it stays 0 until one arrives and is also set to 0 when
     * the response value is null.
     */
    public int keyId;

    public DeviceClient(RequestBuilder<DeviceClient> build) {
        // The same builder is first configured for the BLE channel and then passed on to the
        // superclass alongside that channel.
        super(new BleChannel(build.withAdapter(new ByteSourceFactory()).withProfile(new BleUuids())),
                build);
    }

    @Override
    public void onReady() {
        final String key = getBuilder().getKey();
        // A device key is required to build the key request, so without one the link fails with
        // error code 1.
        if (key == null) {
            throw new LinkException(1, "device key == null");
        }
        final KeyRequest keyRequest = KeyRequest.Companion.getInstance().create(key);
        // The key request is sent asynchronously with a timeout of 1000. A failure is only
        // printed, so keyId then keeps its previous value.
        wrap(keyRequest).withTimeout(1000).enqueue(new Callback<KeyResponse>() {

            @Override
            public void onFailure(Call<KeyResponse> call, Throwable e) {
                Checks.checkParameterNotNull(call, "call");
                Checks.checkParameterNotNull(e, "e");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call<KeyResponse> call, Value<KeyResponse> data) {
                Checks.checkParameterNotNull(call, "call");
                Checks.checkParameterNotNull(data, "data");
                KeyResponse response = data.getValue();
                setKeyId(response != null ? response.getKeyId() : 0);
                log("获取key成功: " + getKeyId());
                // The listener hears onKeyReady only after keyId has been stored, so it can rely
                // on getKeyId at that point.
                BluetoothLinkListener listener = getListener();
                if (listener != null) {
                    listener.onKeyReady();
                }
            }

        });
    }

    @Override
    public void send(Packet pack) {
        Checks.checkParameterNotNull(pack, "pack");
        // Each recognised packet type has its payload written into the buffer indexed by its
        // flags; a Packet of any other type writes nothing.
        if (pack instanceof ByteSource) {
            CommandPacket packet = (ByteSource) pack;
            Buffer2 buffer = getChannel(packet.getFlags());
            buffer.write(packet.getPayload());
        } else if (pack instanceof DataPacket) {
            CommandPacket packet = (DataPacket) pack;
            Buffer2 buffer = getChannel(packet.getFlags());
            buffer.write(packet.getPayload());
        } else if (pack instanceof ReplyPacket) {
            CommandPacket packet = (ReplyPacket) pack;
            Buffer2 buffer = getChannel(packet.getFlags());
            buffer.write(packet.getPayload());
        }
    }

    @Override
    public Buffer2 dispatch(Request2<?> command) throws IOException {
        Checks.checkParameterNotNull(command, "command");
        // The reply buffer is keyed by the command's code, or by its flags when no code is set.
        int flags = command.getCode() == 0 ? command.getFlags() : command.getCode();
        // For example, code 0 with flags 3 selects buffer 3, while code 7 selects buffer 7
        // whatever the flags are.
        Buffer2 buffer = getChannel(flags);
        // The buffer is flushed before the packet is sent, never after, so the caller receives it
        // already flushed.
        buffer.flush();
        // Plain commands go out carrying only their payload, with no key id or flags.
        if (command instanceof PlainCommand) {
            CommandPacket packet = new PlainPacket();
            packet.setPayload(command.getPayload());
            getLink().send(packet);
        } else if (command instanceof Command) {
            CommandPacket packet = new ByteSource();
            packet.setKeyId(getKeyId());
            packet.setFlags(command.getFlags());
            packet.setPayload(command.getPayload());
            getLink().send(packet);
        }
        return buffer;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    /**
     * Builder whose build() creates a DeviceClient from its own configuration.
     */
    public static final class Builder extends RequestBuilder<DeviceClient> {

        @Override
        public DeviceClient build() {
            return new DeviceClient(this);
        }

    }

}
