package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.negocio.servicios.validacion.IClienteValidacionServicio;

import java.lang.reflect.Proxy;

import org.springframework.context.annotation.AnnotationConfigUtils;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.io.support.ResourcePropertySource;

import stubs.soap.ServidoresSoap;

/**
 * Para las pruebas de los clientes SOAP: levanta los sustitutos de stubs.soap en 127.0.0.1 y el
 * contexto de context/beans-ws.xml con las direcciones de shiva_local_interno.properties.
 */
final class ContextoClientesWs {

	private static GenericXmlApplicationContext contexto;

	private ContextoClientesWs() {
	}

	static synchronized <T> T bean(String nombre, Class<T> tipo) throws Exception {
		if (contexto == null) {
			ServidoresSoap.iniciar();
			GenericXmlApplicationContext nuevo = new GenericXmlApplicationContext();
			nuevo.getEnvironment().getPropertySources().addFirst(new ResourcePropertySource("classpath:shiva_local_interno.properties"));
			PropertySourcesPlaceholderConfigurer placeholders = new PropertySourcesPlaceholderConfigurer();
			placeholders.setEnvironment(nuevo.getEnvironment());
			nuevo.addBeanFactoryPostProcessor(placeholders);
			AnnotationConfigUtils.registerAnnotationConfigProcessors(nuevo);
			// ClienteSiebelServicio lo inyecta pero la consulta de clientes no lo usa.
			nuevo.getBeanFactory().registerSingleton("clienteValidacionServicio", Proxy.newProxyInstance(
					ContextoClientesWs.class.getClassLoader(), new Class<?>[] {IClienteValidacionServicio.class}, (p, m, a) -> null));
			nuevo.load("classpath:context/beans-ws.xml");
			nuevo.refresh();
			contexto = nuevo;
		}
		return contexto.getBean(nombre, tipo);
	}
}
