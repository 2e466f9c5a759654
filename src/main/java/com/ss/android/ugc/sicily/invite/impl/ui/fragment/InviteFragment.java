/*
 * Shows the code-entry screen and connects it to the activity-scoped InviteViewModel. A click
 * trims the entered code and either warns that it is empty or asks the view model to bind it,
 * while three LiveData observers react to the outcome. The loading state toggles the confirm
 * button, a true bound value starts the main page, and an error shows a toast. The observers use
 * the view lifecycle, so they stop when the view is destroyed.
 */
package com.ss.android.ugc.sicily.invite.impl.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.invite.impl.viewmodel.InviteViewModel;

import kotlin.Metadata;

/**
 * The invitation gate: the user enters a code, and a code the server accepts starts the main page
 * through the activity's view model.
 */
@Metadata
public final class InviteFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText codeInput;
    public View confirmButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Each method first offers the call to PatchProxy; when it reports the call as supported,
        // its result is returned and the body below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, bundle}, this, changeQuickRedirect, false, 52859);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_invite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 52860).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // These views exist only from here on; the click listener below reads codeInput at the
        // moment it is clicked.
        this.codeInput = view.findViewById(R.id.invite_code_input);
        this.confirmButton = view.findViewById(R.id.invite_confirm);
        // The view model is the activity's, so the start flow finishes SplashActivity.
        final InviteViewModel viewModel = ViewModelProviders.of(requireActivity()).get(InviteViewModel.class);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 52861).isSupported) {
                    return;
                }
                // Surrounding spaces are removed, so "  AB12 " is sent as "AB12" and a code made
                // only of spaces counts as empty.
                String code = InviteFragment.this.codeInput.getText().toString().trim();
                // An empty code is not sent.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(InviteFragment.this.getContext(), R.string.invite_code_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                viewModel.bindInvitation(code);
            }
        });
        // With no value yet (null), the button stays enabled; true disables it until
        // bindInvitation sets false on success or error.
        viewModel.loading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // The button stays disabled while a code is being checked.
                InviteFragment.this.confirmButton.setEnabled(loading == null || !loading);
            }
        });
        viewModel.bound.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bound) {
                if (bound != null && bound) {
                    // start stores the invitation, opens the main page and finishes the host
                    // activity.
                    viewModel.start(InviteFragment.this.requireActivity());
                }
            }
        });
        viewModel.error.observe(getViewLifecycleOwner(), new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable th) {
                if (th == null) {
                    return;
                }
                // The server's message is shown when it sent one.
                String message = th.getMessage();
                if (TextUtils.isEmpty(message)) {
                    Toast.makeText(InviteFragment.this.getContext(), R.string.invite_bind_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(InviteFragment.this.getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
