package ar.com.zalvafen.shiva.negocio.executor.util;

import ar.com.zalvafen.shiva.base.utils.logs.Traza;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.task.AsyncTaskExecutor;
import org.springframework.core.task.SimpleAsyncTaskExecutor;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * This {@code AsyncTaskExecutor} implementation delegates the task for
 * execution to a wrapped {@code AsyncTaskExecutor}. Additionally each
 * submitted task is decorated to be executed in the context of a user defined
 * transaction via {@code TransactionTemplate}.
 */
public class DelegatedTransactionalAsyncTaskExecutor implements
		 InitializingBean, TransactionalAsyncTaskExecutor {

	/**
	 * Wraps each task so it runs in its own transaction on the delegate's thread. Transactions are
	 * bound to a thread, so REQUIRED starts a new transaction there rather than joining the
	 * caller's.
	 */
	private PlatformTransactionManager transactionManager;
	private AsyncTaskExecutor delegate;
	private TransactionTemplate sharedTransactionTemplate;

	/**
	 * Creates an instance without initializing the transactionManager and
	 * delegate.
	 */
	public DelegatedTransactionalAsyncTaskExecutor() {
	}

	/**
	 * Create an instance initialize the transactionManager and delegate
	 */
	public DelegatedTransactionalAsyncTaskExecutor(
			PlatformTransactionManager transactionManager,
			AsyncTaskExecutor delegate) {
		// sharedTransactionTemplate stays null here. afterPropertiesSet must still run before
		// execute(task, timeout) or either submit.
		this.transactionManager = transactionManager;
		this.delegate = delegate;
	}

	/**
	 * Executes task in the transaction and with the propagation behavior and
	 * isolation level specified.
	 * 
	 * @param task
	 *            - Runnable who will execute in transaction
	 * @param propagation
	 *            - Transaction propagation behavior
	 * @param isolationLevel
	 *            - Transaction isolation level
	 */
	public void execute(final Runnable task, Integer propagation,
			Integer isolationLevel) {

		// Builds a fresh template on every call, so these settings never change the shared one. A
		// null propagation or isolationLevel throws NullPointerException when unboxed.
		TransactionTemplate transactionTemplate = new TransactionTemplate(
				transactionManager);
		transactionTemplate.setPropagationBehavior(propagation.intValue());
		transactionTemplate.setIsolationLevel(isolationLevel.intValue());

		delegate.execute(new Runnable() {
			public void run() {
				transactionTemplate
						.execute(new TransactionCallbackWithoutResult() {
							protected void doInTransactionWithoutResult(
									TransactionStatus status) {
								// A RuntimeException from the task rolls back the transaction and
								// propagates on the worker thread.
								task.run();
							}
						});
			}
		});
	}

	/**
	 * Executes task in transaction with the default propagation behavior and
	 * isolation level.
	 * 
	 * @param task
	 *            - Runnable who will execute in transaction
	 */
	public void execute(Runnable task) {
		execute(task, Integer.valueOf(TransactionTemplate.PROPAGATION_REQUIRED),
				Integer.valueOf(TransactionTemplate.ISOLATION_DEFAULT));
	}

	/**
	 * Deleguates execution of task to the enclosed delegate task executor
	 * 
	 * @param task
	 * @param startTimeout
	 */
	public void execute(final Runnable task, long startTimeout) {
		// Uses the shared template's settings. The timeout only limits when the task starts, not
		// how long the transaction runs.
		final TransactionTemplate transactionTemplate = getSharedTransactionTemplate();
		delegate.execute(new Runnable() {
			@Override
			public void run() {
				transactionTemplate
						.execute(new TransactionCallbackWithoutResult() {
							protected void doInTransactionWithoutResult(
									TransactionStatus status) {
								task.run();
							}
						});
			}
		}, startTimeout);
	}

	/**
	 * Deguates submission of task to the enclosed delegate task executor
	 * 
	 * @param task
	 */
	public Future<?> submit(final Runnable task) {
		final TransactionTemplate transactionTemplate = getSharedTransactionTemplate();
		// A RuntimeException rolls back the transaction and surfaces as an ExecutionException from
		// the returned Future.
		return delegate.submit(new Runnable() {
			@Override
			public void run() {
				transactionTemplate
						.execute(new TransactionCallbackWithoutResult() {
							protected void doInTransactionWithoutResult(
									TransactionStatus status) {
								task.run();
							}
						});
			}
		});
	}

	/**
	 * Deguates submission of task to the enclosed delegate task executor
	 * 
	 * @param task
	 */
	public <T> Future<T> submit(final Callable<T> task) {
		final TransactionTemplate transactionTemplate = getSharedTransactionTemplate();

		return delegate.submit(new Callable<T>() {

			@Override
			public T call() throws Exception {
				return transactionTemplate.execute(new TransactionCallback<T>() {
					public T doInTransaction(TransactionStatus status) {
						// Any exception from the task, checked or unchecked, is logged, rolls back
						// the transaction and propagates (a checked one inside an
						// UndeclaredThrowableException), so the Future fails with an ExecutionException.
						T result = null;
						try {
							result = task.call();
						} catch (Exception e) {
							Traza.error(this.getClass(), e.getMessage() , e);
							status.setRollbackOnly();
							throw e instanceof RuntimeException ? (RuntimeException) e : new UndeclaredThrowableException(e);
						}
						return result;
					}
				});

			}

		});
	}

	/**
	 * @return the transactionManager
	 */
	public PlatformTransactionManager getTransactionManager() {
		return transactionManager;
	}

	/**
	 * @param transactionManager
	 *            the transactionManager to set
	 */
	public void setTransactionManager(
			PlatformTransactionManager transactionManager) {
		this.transactionManager = transactionManager;
	}

	/**
	 * @return the delegate
	 */
	public AsyncTaskExecutor getDelegate() {
		return delegate;
	}

	/**
	 * @param delegate
	 *            the AsyncTaskExecutor to delegate the task to be executed out
	 *            and async
	 */
	public void setDelegate(AsyncTaskExecutor delegate) {
		this.delegate = delegate;
	}

	/**
	 * @return the sharedTransactionTemplate
	 */
	public TransactionTemplate getSharedTransactionTemplate() {
		return sharedTransactionTemplate;
	}

	/**
	 * @param sharedTransactionTemplate
	 *            the sharedTransactionTemplate to set
	 */
	public void setSharedTransactionTemplate(
			TransactionTemplate sharedTransactionTemplate) {
		this.sharedTransactionTemplate = sharedTransactionTemplate;
	}

	/**
	 * Callback method triggered by Spring after the customization of the bean
	 * properties. Asserts for the required properties. Create a default
	 * AsyncTaskExecutor if the property delegate is null. Create a default
	 * sharedTransactionTemplate if none has been explicitly configured.
	 * <ul>
	 * <li>delegate - default is {@link SimpleAsyncTaskExecutor}</li>
	 * <li>transactionManager - required</li>
	 * </ul>
	 */
	public void afterPropertiesSet() {
		// transactionManager is the only required property, because every template is built from
		// it.
		if (transactionManager == null) {
			throw new IllegalArgumentException(
					"Property 'transactionManager' is required");
		}
		if (delegate == null) {
			// Without a configured delegate, SimpleAsyncTaskExecutor starts a new thread for each
			// task.
			delegate = new SimpleAsyncTaskExecutor();
		}
		if (sharedTransactionTemplate == null) {
			// A template built this way uses Spring's defaults: PROPAGATION_REQUIRED and
			// ISOLATION_DEFAULT.
			sharedTransactionTemplate = new TransactionTemplate(
					transactionManager);
		}
	}
}
