// Stand-in for the maker's view-model library (com.bytedance.viewmodel): the one-shot action that
// tells a screen to go back to its start.
package com.bytedance.viewmodel.action;

import com.bytedance.jedi.arch.JediUnitEvent;

public class ResetAction extends JediUnitEvent {
}
