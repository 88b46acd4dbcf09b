package ar.com.zalvafen.shiva.negocio.executor.util;

import org.springframework.core.task.AsyncTaskExecutor;

/**
 * Simple task executor interface that defines a {@code execute} method to be
 * executed in an user defined transaction context on a {@code TransactionTemplate}
 * <p>
 * Execution may be performed asynchronously or synchronously depending on the
 * implementation.
 */
public interface TransactionalAsyncTaskExecutor extends AsyncTaskExecutor {
}
