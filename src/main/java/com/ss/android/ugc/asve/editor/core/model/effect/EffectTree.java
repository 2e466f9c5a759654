/*
 * Models an effect as a map of EffectNode entries, each holding a name, free text and a map of
 * float values. Alongside sit a type fixed at construction, a state that starts as ENABLE, and an
 * optional name. The setters create a node on demand before writing to it, while the getters
 * return null or an empty string and create nothing. removeNode takes a key out of nodes and
 * records a fresh empty EffectNode for it under removedNodes. toString renders each node and its
 * values for logging.
 */
package com.ss.android.ugc.asve.editor.core.model.effect;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EffectTree {
  public static ChangeQuickRedirect quickRedirect;
  public EffectState state;
  public final EffectType type;

  /**
   * Active nodes by key. Every setter fills a missing key here, so a key exists as soon as any of
   * its properties has been written.
   */
  public HashMap<String, EffectNode> nodes;
  /**
   * Keys passed to removeNode, each mapped to a new empty EffectNode rather than the removed node,
   * so removed values are not kept. The setters never touch this map, so a key written again after
   * removal appears in both maps.
   */
  public HashMap<String, EffectNode> removedNodes;
  public String name;

  @Metadata
  public enum EffectState {
    ENABLE,
    DISABLE_BEAUTY,
    EMPTY;

    public static ChangeQuickRedirect changeQuickRedirect;

    EffectState() {

    }
  }

  @Metadata
  public enum EffectType {
    COLOR,
    BEAUTY,
    MULTI_SEGMENT,
    Unknown;

    public static ChangeQuickRedirect changeQuickRedirect;

    EffectType() {
    }

  }

  @Metadata
  public static final class EffectNode {
    public static ChangeQuickRedirect quickRedirect;
    public String name;
    public HashMap<String, Float> values = new HashMap();
    /**
     * Starts empty, which matches what getNodeText returns for a key with no node.
     */
    public String text = "";

    public final void setText(String text) {
      if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 1256).isSupported) {
        return;
      }
      this.text = text;
    }
  }

  public EffectTree() {
    // Passes mask 1, so the synthetic constructor substitutes EffectType.Unknown for the null
    // argument.
    this(null, 1, null);
  }

  public EffectTree(EffectType effectType) {
    this.type = effectType;
    this.state = EffectState.ENABLE;
    this.nodes = new HashMap();
    this.removedNodes = new HashMap();
  }

  public String toString() {
    // Starts with the node count, then appends "[key" for each node, one "(valueKey : value)" per
    // value, and "] \n". Order follows HashMap iteration. Example: one node n with value a=1.0
    // gives "node size 1 \n [n(a : 1.0)] \n".
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1266);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("node size ");
    sb.append(this.nodes.keySet().size());
    sb.append(" \n ");
    String result = sb.toString();
    for (String nodeKey : this.nodes.keySet()) {
      StringBuilder nodeBuilder = new StringBuilder();
      nodeBuilder.append(result);
      nodeBuilder.append("[");
      nodeBuilder.append(nodeKey);
      result = nodeBuilder.toString();
      EffectNode effectNode = this.nodes.get(nodeKey);
      // Null only when the map stores a null value under the key; then only the brackets are
      // printed.
      if (effectNode != null) {
        for (String valueKey : effectNode.values.keySet()) {
          StringBuilder valueBuilder = new StringBuilder();
          valueBuilder.append(result);
          valueBuilder.append("(");
          valueBuilder.append(valueKey);
          valueBuilder.append(" : ");
          valueBuilder.append(effectNode.values.get(valueKey));
          valueBuilder.append(")");
          result = valueBuilder.toString();
        }
      }
      StringBuilder closingBuilder = new StringBuilder();
      closingBuilder.append(result);
      closingBuilder.append("] \n");
      result = closingBuilder.toString();
    }
    return result;
  }

  public final Float getNodeValue(String nodeKey, String valueKey) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{nodeKey, valueKey}, this, quickRedirect, false, 1271);
    // A missing node and a missing value key both yield null, so callers cannot tell the two
    // apart.
    return proxy.isSupported ? (Float) proxy.result
        : this.nodes.get(nodeKey) == null ? null : this.nodes.get(nodeKey).values.get(valueKey);
  }

  public final String getNodeText(String nodeKey) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{nodeKey}, this, quickRedirect, false, 1261);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    EffectNode effectNode = this.nodes.get(nodeKey);
    if (effectNode != null) {
      return effectNode.text;
    }
    return "";
  }

  public final void removeNode(String nodeKey) {
    if (PatchProxy.proxy(new Object[]{nodeKey}, this, quickRedirect, false, 1269).isSupported) {
      return;
    }
    // Only the first removal of a key records an entry. Removing a key that was never in nodes
    // still records it, and nodes.remove then does nothing.
    if (this.removedNodes.get(nodeKey) == null) {
      this.removedNodes.put(nodeKey, new EffectNode());
    }
    this.nodes.remove(nodeKey);
  }

  public final void setNodeName(String nodeKey, String nodeName) {
    if (PatchProxy.proxy(new Object[]{nodeKey, nodeName}, this, quickRedirect, false, 1265).isSupported) {
      return;
    }
    // Creates the node if needed, so naming a key also makes it an active node with empty text and
    // no values.
    if (this.nodes.get(nodeKey) == null) {
      this.nodes.put(nodeKey, new EffectNode());
    }
    this.nodes.get(nodeKey).name = nodeName;
  }

  public final void setNodeText(String nodeKey, String text) {
    if (PatchProxy.proxy(new Object[]{nodeKey, text}, this, quickRedirect, false, 1264).isSupported) {
      return;
    }
    if (this.nodes.get(nodeKey) == null) {
      this.nodes.put(nodeKey, new EffectNode());
    }
    this.nodes.get(nodeKey).setText(text);
  }

  // A null value removes the entry from the node instead of storing it.
  public final void setNodeValue(String nodeKey, String valueKey, Float value) {
    if (PatchProxy.proxy(new Object[]{nodeKey, valueKey, value}, this, quickRedirect, false, 1270).isSupported) {
      return;
    }
    // The node is created even when value is null, so clearing a value on a missing key leaves an
    // empty node behind.
    if (this.nodes.get(nodeKey) == null) {
      this.nodes.put(nodeKey, new EffectNode());
    }
    EffectNode effectNode = this.nodes.get(nodeKey);
    if (value == null) {
      effectNode.values.remove(valueKey);
    } else {
      effectNode.values.put(valueKey, value);
    }
  }

  /**
   * Kotlin default-argument bridge: when mask bit 1 is set, the passed type is ignored and Unknown
   * is used.
   */
  public /* synthetic */ EffectTree(EffectType effectType, int defaultMask, DefaultConstructorMarker marker) {
    this((defaultMask & 1) != 0 ? EffectType.Unknown : effectType);
  }
}
