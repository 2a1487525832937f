// Replacement for PermissionsDispatcher (not served by any registry), written from the app's callers.
package permissions.dispatcher;

/**
 * A pending permission request handed to the rationale UI, which answers it with one of the two.
 */
public interface PermissionRequest {

    void proceed();

    void cancel();
}
