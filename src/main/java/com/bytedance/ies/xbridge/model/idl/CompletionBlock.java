package com.bytedance.ies.xbridge.model.idl;

/**
 * Where a typed bridge method sends its outcome: a result model, or a failure code.
 */
public interface CompletionBlock<T extends XBaseResultModel> {
    void onSuccess(T result, String msg);

    void onFailure(int code, String msg, T result);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Bit 1 of mask leaves the message empty.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public static void onSuccess$default(CompletionBlock block, XBaseResultModel result, String msg, int mask, Object marker) {
            if ((mask & 2) != 0) {
                msg = "";
            }
            block.onSuccess(result, msg);
        }
    }
}
