package app.base.service;

/**
 * A service a host registers with ServiceRegistry for the platform to use.
 */
public interface Service {
}
