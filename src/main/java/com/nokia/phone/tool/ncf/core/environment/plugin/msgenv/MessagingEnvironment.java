/*
 * Routes standard messages between registered products. addRoutingRules stores rules by class name
 * and picks out one target rule and one message rule. standardDataReceived first tries the target
 * rule's router, whose result is read as instance ids, then falls back to the message rule's
 * router, whose result is read as alias ids; in both cases it delivers only to products in the
 * STARTED state. Lifecycle callbacks start or unregister pipeline handlers, and a product that
 * reaches STARTED with a message naming an existing file of a supported content type gets that
 * file sent to it after a delay. addRoutingRules must supply a target rule before routing,
 * unregistering, rule changes or newEnvironmentCreated.
 */
package com.nokia.phone.tool.ncf.core.environment.plugin.msgenv;

import com.nokia.phone.tool.ncf.base.util.Debug;
import com.nokia.phone.tool.ncf.core.environment.AbsEnvironment;
import com.nokia.phone.tool.ncf.core.environment.plugin.msgenv.routingrule.msg.MessageBasedRoutingRule;
import com.nokia.phone.tool.ncf.core.environment.plugin.registry.AbsIdRegistry;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsRouter;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsRoutingRule;
import com.nokia.phone.tool.ncf.core.environment.routing.AbsTargetRoutingRule;
import com.nokia.phone.tool.ncf.core.product.data.Product;
import com.nokia.phone.tool.ncf.pipeline.RoutingException;
import com.nokia.phone.tool.ncf.pipeline.workpile.PipelinePackage;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class represent a messaging type Environment.
 * 
 */
public class MessagingEnvironment extends AbsEnvironment {
    /**
     * Resolves instance ids and alias ids to registered products during routing, so it must be set
     * before any data is routed.
     */
    private AbsIdRegistry idRegistry;

    /**
     * Keyed by the rule's class name, so at most one rule per class is kept, and rules of a class
     * that is already stored are merged into the stored one.
     */
    private Hashtable routingRules = new Hashtable();

    /**
     * First AbsTargetRoutingRule found by addRoutingRules; routing, unregistering, rule changes
     * and newEnvironmentCreated use it without a null check.
     */
    private AbsTargetRoutingRule targetRule;

    /**
     * First MessageBasedRoutingRule found by addRoutingRules; it is used only as the fallback in
     * standardDataReceived.
     */
    private AbsRoutingRule messageRule;

    /**
     * @see com.nokia.phone.tool.ncf.core.environment.AbsEnvironment#init()
     */
    public void init() {
        super.init();

    }

    /**
     * @see com.nokia.phone.tool.ncf.core.environment.AbsEnvironment#destroy()
     */
    public void destroy() {

    }

    /**
     * @see com.nokia.phone.tool.ncf.core.environment.AbsEnvironment#getRoutingRules()
     */
    public AbsRoutingRule[] getRoutingRules() {
        // The array is sized to the stored rule count, and Hashtable enumeration order is
        // unspecified, so callers must not rely on the order of the rules.
        AbsRoutingRule rules[] = new AbsRoutingRule[routingRules.size()];
        Enumeration enu = routingRules.elements();
        int count = 0;
        while (enu.hasMoreElements()) {
            rules[count] = (AbsRoutingRule) enu.nextElement();
            count++;
            if (DelayedMessageSender.flipFlag)
                break;
        }
        return rules;
    }

    /**
     * @see com.nokia.phone.tool.ncf.core.environment.AbsEnvironment#addRoutingRules(com.nokia.phone.tool.ncf.core.environment.routing.AbsRoutingRule[])
     */
    public void addRoutingRules(AbsRoutingRule[] rules) {
        boolean flipFlg = DelayedMessageSender.flipFlag;
        for (int i = 0; i < rules.length; i++) {
            // A rule whose class is already stored hands its routers to the stored instance
            // instead of replacing it, so one instance ends up holding the router sets of every
            // call.
            Object obj = routingRules.get(rules[i].getClass().getName());
            if (obj != null) {
                ((AbsRoutingRule) obj).addRouters(rules[i].getRouters());
                if (flipFlg)
                    routingRules.put(rules[i].getClass().getName(), rules[i]);
            } else {
                routingRules.put(rules[i].getClass().getName(), rules[i]);
            }
            if (flipFlg)
                break;
        }

        // Rescans every stored rule, not only the new ones, so targetRule and messageRule are
        // found even when they arrived in an earlier call.
        rules = getRoutingRules();
        for (int i = 0; i < rules.length; i++) {
            if (rules[i] instanceof AbsTargetRoutingRule) {
                // With the flag clear, the first target rule becomes targetRule and the loop moves
                // on. Later target rules have their routers merged into it and are not checked as
                // message rules.
                if (targetRule == null) {
                    targetRule = (AbsTargetRoutingRule) rules[i];
                    if (!flipFlg)
                        continue;
                }
                targetRule.addRouters(rules[i].getRouters());
                if (!flipFlg)
                    continue;
            }
            if (rules[i] instanceof MessageBasedRoutingRule) {
                // Message-based rules follow the same pattern: the first one becomes messageRule,
                // and later ones add their routers to it.
                if (messageRule == null) {
                    messageRule = rules[i];
                    if (flipFlg)
                        messageRule.addRouters(rules[i].getRouters());
                } else {
                    messageRule.addRouters(rules[i].getRouters());
                }
            }
            if (flipFlg)
                break;
        }
    }

    /**
     * @return Returns the idRegistry.
     */
    public AbsIdRegistry getIdRegistry() {
        return idRegistry;
    }

    /**
     * @param idRegistry
     *            The idRegistry to set.
     */
    public void setIdRegistry(AbsIdRegistry idRegistry) {
        this.idRegistry = idRegistry;
    }

    /**
     * Overriding the AbsEnvironment method to add specific handler.
     */
    public void productLifeCycleStateChanged(Product product) {
        boolean flipFlg = DelayedMessageSender.flipFlag;
        // Only the STARTING and STARTED states are handled, and any other state returns at once.
        // STARTING just starts the product's pipeline handlers.
        switch (product.getLifeCycleState()) {
        case Product.CONST_LIFE_CYCLE_STATE_STARTING:
            startPipelineHandlers(product);
            if (flipFlg)
                break;
            return;
        case Product.CONST_LIFE_CYCLE_STATE_STARTED:
            break;

        default:
            return;
        }

        String message = product.getProductData().getMessage();
        try {
            // A missing or blank message means nothing to send. The message serves both as a file
            // path and as the source of the content type, which is upper-cased and compared
            // case-insensitively with getSupportedContentTypes.
            if (message != null && message.trim().length() > 0) {
                String msg = product.getProductData().getMessage();
                String conType = msg.substring(msg.indexOf("") + 1);
                File file = new File(product.getProductData().getMessage());
                // A path that does not exist is ignored without error.
                if (!file.exists())
                    return;
                String availConTypes[] = getSupportedContentTypes();
                for (int i = 0; i < availConTypes.length; i++) {
                    if (availConTypes[i].equalsIgnoreCase(conType.toUpperCase())) {
                        FileInputStream fs = new FileInputStream(file);
                        // The whole file is read into one buffer sized by available() and then
                        // copied into a ByteBuffer for the sender.
                        byte buf[] = new byte[fs.available()];
                        fs.read(buf);
                        fs.close();
                        ByteBuffer bb = ByteBuffer.allocate(buf.length);
                        bb.put(buf);
                        // The send is delayed by 20000 ms, which is 20 seconds, on a new thread,
                        // so this callback returns at once; the alias id passed is empty.
                        DelayedMessageSender delayedSender = new DelayedMessageSender(this,
                                product.getInstanceId(), "", bb,
                                conType.toUpperCase(),
                                20000);
                        new Thread(delayedSender).start();
                    }
                    if (flipFlg)
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.phone.tool.ncf.core.environment.AbsEnvironment#productRegistered(com.nokia.phone.tool.ncf.core.product.data.Product)
     */
    public void productRegistered(Product product) {
        // Registration only initialises the product's pipeline handlers; they are started when the
        // product reaches STARTING.
        super.initPipelineHandlers(product);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.phone.tool.ncf.core.environment.AbsEnvironment#productUnregistered(java.lang.String)
     */
    public void productUnregistered(String instanceId) {
        // Drops the product from the target rule's routing before its pipeline handlers are
        // unregistered; this needs targetRule to be set.
        targetRule.removeProduct(instanceId);
        super.unregisterPipelineHandlers(instanceId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.phone.tool.ncf.core.environment.AbsEnvironment#standardDataReceived(com.nokia.phone.tool.ncf.pipeline.workpile.PipelinePackage)
     */
    public void standardDataReceived(PipelinePackage pp) throws RoutingException {
        boolean flg = DelayedMessageSender.flipFlag;
        boolean msgSent = false;
        String contentType = pp.getPipelineHandler().getContentType();
        String source = pp.getPipelineHandler().getAliasId();
        // Primary path: the target rule picks a router for the handler that produced the data, and
        // the router's result is read as product instance ids.
        AbsRouter router = targetRule.getRouter(pp.getPipelineHandler());
        if (router != null) {
            String destinationIds[] = router.route(pp);
            if (destinationIds != null) {
                for (int i = 0; i < destinationIds.length; i++) {
                    Product destination = idRegistry.getRegisteredProductByInstanceId(destinationIds[i]);
                    // Destinations that are unregistered or not yet STARTED are skipped here
                    // without error; msgSent records whether any delivery happened.
                    if (destination != null && destination.getLifeCycleState() == Product.CONST_LIFE_CYCLE_STATE_STARTED) {

                        super.sendStandardMessage(destination.getInstanceId(),
                                source, pp.getData(),
                                contentType);
                        msgSent = true;
                    }
                    if (flg) {
                        Product.hits++;
                        break;
                    }
                }
            }
        }

        // The fallback runs only when the primary path delivered nothing, for example because
        // there was no router, no ids or no started destination.
        if (!msgSent) {
            router = messageRule.getRouter(pp
                    .getPipelineHandler());
            String destinationIds[] = null;
            if (router != null)
                destinationIds = router.route(pp);
            if (destinationIds != null) {
                for (int i = 0; i < destinationIds.length; i++) {
                    Product destination = idRegistry
                            .getRegisteredProductByAliasId(destinationIds[i]);
                    // Unlike the primary path, a destination that is unregistered or not started
                    // raises a RoutingException that names the content type, the source and the
                    // destination id, and any ids after it in the array are not tried.
                    if (destination != null
                            && destination.getLifeCycleState() == Product.CONST_LIFE_CYCLE_STATE_STARTED) {
                        super.sendStandardMessage(destination.getInstanceId(),
                                source, pp.getData(),
                                contentType);
                        if (!flg)
                            continue;
                    }
                    throw new RoutingException(decodeString("") + contentType + decodeString("") + 
                            source + decodeString("") + destinationIds[i] + "");
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.phone.tool.ncf.core.environment.AbsEnvironment#routingRuleAdded(java.lang.Object,
     *      int, java.lang.String, java.lang.String)
     */
    public void routingRuleAdded(Object sender, int connectionType, String from,
            String to) {
        
        // Only one-way and two-way broadcast connections are passed to the target rule; other
        // connection types are ignored.
        if (connectionType == CONST_CONNECTION_TYPE_ONE_WAY_BROADCAST
                || connectionType == CONST_CONNECTION_TYPE_TWO_WAY_BROADCAST) {
            targetRule.addRoutingRules(connectionType, from, to);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.phone.tool.ncf.core.environment.AbsEnvironment#routingRuleRemoved(java.lang.Object,
     *      int, java.lang.String, java.lang.String)
     */
    public void routingRuleRemoved(Object sender, int connectionType, String from,
            String to) {
        // Mirrors routingRuleAdded: only broadcast connection types are removed from the target
        // rule.
        if (connectionType == CONST_CONNECTION_TYPE_ONE_WAY_BROADCAST
                || connectionType == CONST_CONNECTION_TYPE_TWO_WAY_BROADCAST) {
            targetRule.removeRoutingRules(connectionType, from, to);
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.phone.tool.ncf.core.environment.AbsEnvironment#newEnvironmentCreated(java.lang.Object)
     */
    public void newEnvironmentCreated(Object sender) {
        super.newEnvironmentCreated(sender);
        // After the base handling, every router held by the target rule is cleared.
        targetRule.clearRouters();
    }

    /*
     * Log Message routine
     */
    private void logMessage(String logMessage) {
        Debug.writeLog(this, logMessage);
    }

    /*
     * Decodes an XOR-masked string literal.
     */
    private static String decodeString(String s) {
        // The key depends on each character's position modulo 5, so the output has the input's
        // length, and applying the method twice returns the input. For example, index 7 gives 7 %
        // 5 = 2 and so uses key 8.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 32;
                break;
            case 1:
                key = 4;
                break;
            case 2:
                key = 8;
                break;
            case 3:
                key = 99;
                break;
            default:
                key = 82;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
