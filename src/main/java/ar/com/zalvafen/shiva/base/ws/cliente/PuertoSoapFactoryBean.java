/*
 * Spring FactoryBean that hands out a dynamic proxy for a JAX-WS port interface. The real port is
 * built the first time a port method is called and is then cached for later calls. The proxy
 * forwards each call to that port and unwraps reflection wrappers, so callers see the port's own
 * exceptions. The interface, namespace, service name, port name and endpoint address must all be
 * set through the setters before the first call.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

import org.springframework.beans.factory.FactoryBean;

/**
 * Crea un port JAX-WS sin envoltorio de Spring, de modo que el cliente recibe las excepciones
 * JAX-WS (SOAPFaultException, WebServiceException) tal como las lanza el port. El port se arma en la
 * primera invocacion, con el WSDL que publica la direccion configurada ("?wsdl").
 */
public class PuertoSoapFactoryBean implements FactoryBean<Object> {

	private Class<?> serviceInterface;
	private String namespaceUri;
	private String serviceName;
	private String portName;
	private String endpointAddress;

	/**
	 * Cached port; it stays null until the first successful obtenerPort().
	 */
	private Object port;

	@Override
	public Object getObject() {
		return Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class<?>[] {serviceInterface},
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						// Object methods are answered without building the port. Equals compares
						// identity with the proxy, and the rest run on the handler itself.
						if (method.getDeclaringClass() == Object.class) {
							if (method.getName().equals("equals")) {
								return proxy == args[0];
							}
							return method.invoke(this, args);
						}
						try {
							// Reflection wraps the port's exception, so the cause is rethrown
							// unchanged.
							return method.invoke(obtenerPort(), args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				});
	}

	/**
	 * Synchronized so concurrent first calls build only one port. If building fails, port stays
	 * null and the next call tries again.
	 */
	private synchronized Object obtenerPort() throws Exception {
		if (port == null) {
			// The WSDL is fetched from the configured address with "?wsdl" appended, so the
			// endpoint must publish it.
			Service servicio = Service.create(new URL(endpointAddress + "?wsdl"), new QName(namespaceUri, serviceName));
			Object nuevo = servicio.getPort(new QName(namespaceUri, portName), serviceInterface);
			((BindingProvider) nuevo).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpointAddress);
			// Sets the request address explicitly, so calls go to the configured endpoint and not
			// to whatever address the WSDL declares.
			port = nuevo;
		}
		return port;
	}

	@Override
	public Class<?> getObjectType() {
		return serviceInterface;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

	public void setServiceInterface(Class<?> serviceInterface) {
		this.serviceInterface = serviceInterface;
	}

	public void setNamespaceUri(String namespaceUri) {
		this.namespaceUri = namespaceUri;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setPortName(String portName) {
		this.portName = portName;
	}

	public void setEndpointAddress(String endpointAddress) {
		this.endpointAddress = endpointAddress;
	}
}
