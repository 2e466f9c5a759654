// Stand-in for the maker's view-model library (com.bytedance.viewmodel): the one-shot action that
// tells a screen an item was picked.
package com.bytedance.viewmodel.action;

import com.bytedance.jedi.arch.JediUnitEvent;

public class SelectAction extends JediUnitEvent {
}
