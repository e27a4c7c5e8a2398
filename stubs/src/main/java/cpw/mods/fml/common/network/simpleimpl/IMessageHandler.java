// Stand-in for FML's cpw.mods.fml.common.network.simpleimpl.IMessageHandler: handles a received message, may reply.
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
