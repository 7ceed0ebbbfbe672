// Stand-in for Minecraft: a chat text component.
package net.minecraft.network.chat;

public interface Component {

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    MutableComponent m_6881_();

    /** The plain text of this component and its siblings, as the stand-in server prints it. */
    String getString();
}
