// Stands for the IM SaaS SDK's service model: what an IM snackbar shows.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

public class SnackbarParams {
}
