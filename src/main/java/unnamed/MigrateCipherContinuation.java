/*
 * A continuation that lets a suspended migrateCipherStorage call resume. invokeSuspend stores the
 * result and re-enters that method with this object, whose fields hold the state kept across the
 * suspension.
 */
package unnamed;

import com.oblador.keychain.KeychainModule;

import kotlin.coroutines.Continuation;

public final class MigrateCipherContinuation extends SuspendLambda {

  public Object result;
  public StorageCipher cipherStorage;
  public String serviceName;
  public int label;
  public final KeychainModule module;

  @Override
  public final Object invokeSuspend(Object result) throws StorageException, KeychainAccessException {
    this.result = result;
    // The sign bit tells migrateCipherStorage that it is being resumed.
    this.label |= Integer.MIN_VALUE;
    return this.module
        .migrateCipherStorage(
            null,
            null,
            null,
            null,
            null,
            this);
  }

  public MigrateCipherContinuation(KeychainModule module,
      Continuation continuation) {
    super(continuation);
    this.module = module;
  }
}
