package com.bytedance.ies.xbridge.base.runtime.depend2;

import com.bytedance.ies.xbridge.model.context.HostContextModel;

/**
 * The host's dialogs, toasts, loading indicators and action sheets for pages. A null answer means
 * the host does not do it.
 */
public interface IHostStyleUIDepend {
    Boolean showDialog(DialogBuilder dialog);

    Boolean showToast(ToastBuilder builder);

    Boolean hideLoading(HostContextModel model);

    Boolean showLoading(HostContextModel model);

    Boolean showActionSheet(ActionSheetBuilder builder, ShowActionSheetListener listener);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static Boolean showActionSheet(IHostStyleUIDepend depend, ActionSheetBuilder builder, ShowActionSheetListener listener) {
            return null;
        }
    }
}
