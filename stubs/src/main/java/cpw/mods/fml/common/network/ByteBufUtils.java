// Stand-in for FML's cpw.mods.fml.common.network.ByteBufUtils: an NBT compound in binary form (root tag 10, empty name) in a ByteBuf.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    /**
     * Writes the tag uncompressed, with no length prefix and no null case; FML writes a short
     * length and then gzipped data.
     */
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        try (ByteBufOutputStream out = new ByteBufOutputStream(to)) {
            out.writeByte(10);
            out.writeUTF("");
            tag.func_74734_a(out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        try (ByteBufInputStream in = new ByteBufInputStream(from)) {
            if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
            in.readUTF();
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_152446_a(in, 0);
            return tag;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
