package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;

/**
 * <pre>
 * La interfaz <code>IAcuerdoServicio</code> 
 * Interfaz donde se definen las dependencias de las funcionalidades de Encontrar Acuerdo.
 * Es la encargada de definir las dependencias a las cuales ir&aacute;n a tener su
 * implementaci&oacute;n
 * </pre>
 */
public interface IAcuerdoServicio {
	
	/**
	 * Busca un acuerdo por c&oacute;digo
	 * @param codigo el c&oacute;digo del acuerdo
	 * @return el acuerdo encontrado
	 */
	ShvParamAcuerdo buscar(String codigo) throws NegocioExcepcion;
}
