package ms.bd.net;

/**
 * Dispatch handler returning the token resolved from ServiceHolder's current service.
 */
public final class TokenQuery extends CallDispatcher.DispatchHandler {

  @Override
  public Object invoke(int i, long l, String s, Object o) {
    return SessionResolver.resolve(ServiceHolder.get().service).getToken();
  }
}
