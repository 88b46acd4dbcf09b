package ar.com.zalvafen.shiva.base.constantes;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Acceso al contexto de Spring de la aplicacion.
 * En la aplicacion web el contexto raiz se registra a si mismo al declarar este bean;
 * en los procesos batch el contexto se levanta la primera vez que se pide un bean.
 */
public class Configuracion implements ApplicationContextAware {

	public static final String CONTEXTO_BATCH = "context/shiva-context.xml";

	public static ApplicationContext ctx;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		ctx = applicationContext;
	}

	/**
	 * Devuelve el bean pedido, levantando el contexto batch si aun no existe.
	 * @param nombre nombre del bean
	 * @return el bean
	 */
	public static synchronized Object getBeanBatch(String nombre) {
		if (ctx == null) {
			ctx = new ClassPathXmlApplicationContext(CONTEXTO_BATCH);
		}
		return ctx.getBean(nombre);
	}
}
