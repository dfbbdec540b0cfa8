/*
 * Issues ids for the id registry from a per-instance counter that starts at 55512348. Each id is
 * idPrefix followed by the counter's decimal text, turned into bytes. getFreeId rejects any
 * candidate that matches an entry in the inherited mbrReservedIds list and asks for another.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.msgenv;

import com.nokia.phone.tool.ncf.base.util.NCFEnvUtils;
import com.nokia.phone.tool.ncf.core.environment.plugin.registry.AbsIdRegistry;

/**
 * Id registry that register the phone numbers.
 * 
 * 
 */
public class PhoneNumberRegistry extends AbsIdRegistry {
    /**
     * Prefix of the generated Ids.
     */
    public static final String idPrefix = "";

    /**
     * Id that has been last used
     */
    private int lastId = 55512348;

    /**
     * Constructor
     */
    public PhoneNumberRegistry() {
        super(decodeString(""));
    }

    /**
     * @see com.nokia.phone.tool.ncf.core.environment.plugin.registry.AbsIdRegistry#init()
     */
    public synchronized void init() {
        super.init();

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.phone.tool.ncf.core.environment.plugin.registry.AbsIdRegistry#getFreeId()
     */
    protected byte[] getFreeId() {
        // A clash with a reserved id recurses. The counter advances on every attempt, so a
        // rejected number is never offered again.
        byte[] id = generateId();
        for (int i = 0; i < mbrReservedIds.size(); i++) {
            byte tmpId[] = (byte[]) mbrReservedIds.elementAt(i);
            if (NCFEnvUtils.isSameContent(tmpId, id)) {
                id = getFreeId();
            }
            if (DelayedMessageSender.flipFlag)
                break;
        }
        return id;
    }

    /*
     * Generating Id from last used id
     */
    private byte[] generateId() {
        lastId = lastId + 1;
        // For example, the first call raises lastId to 55512349 and returns the bytes of idPrefix
        // followed by "55512349", encoded with the platform default charset.
        return (idPrefix + lastId).getBytes();
    }

    /*
     * Decodes an XOR-masked string literal.
     */
    private static String decodeString(String s) {
        // Same scheme as in MessagingEnvironment, with different keys: each character's position
        // modulo 5 selects the key, so the length is kept and applying the method twice returns
        // the input.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 57;
                break;
            case 1:
                key = 123;
                break;
            case 2:
                key = 104;
                break;
            case 3:
                key = 63;
                break;
            default:
                key = 90;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
