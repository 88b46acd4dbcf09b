/*
 * Response to an ICE cheque query. It holds the cheques returned, the processing result, and two
 * record counts. Unlike SalidaCalipsoDeudaWS, these counts sit directly on the response as Long
 * values rather than in a ControlPaginado of BigInteger. The counts and the list are set
 * independently, so setting one does not update the others.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ice.IceCheques;

import java.util.ArrayList;
import java.util.List;

/**
 * Respuesta de la consulta de cheques de ICE.
 */
public class SalidaIceConsultaChequesWS extends SalidaWS {

	private static final long serialVersionUID = 1L;

	/**
	 * Empty by default; the getter returns this same list, so additions by the caller land here.
	 */
	private List<IceCheques> listaCheques = new ArrayList<IceCheques>();
	private ResultadoProcesamiento resultadoProcesamiento;
	/**
	 * Count reported for this response; it is not derived from listaCheques.size(), so the two can
	 * differ if they are set differently.
	 */
	private Long cantidadRegistrosDevueltos;
	/**
	 * Total count reported across the whole query. For example, 250 totales with 100 devueltos
	 * leaves a gap of 150 between the two numbers.
	 */
	private Long cantidadDeRegistrosTotales;

	public List<IceCheques> getListaCheques() {
		return listaCheques;
	}

	public void setListaCheques(List<IceCheques> listaCheques) {
		this.listaCheques = listaCheques;
	}

	public ResultadoProcesamiento getResultadoProcesamiento() {
		return resultadoProcesamiento;
	}

	public void setResultadoProcesamiento(ResultadoProcesamiento resultadoProcesamiento) {
		this.resultadoProcesamiento = resultadoProcesamiento;
	}

	public Long getCantidadRegistrosDevueltos() {
		return cantidadRegistrosDevueltos;
	}

	public void setCantidadRegistrosDevueltos(Long cantidadRegistrosDevueltos) {
		this.cantidadRegistrosDevueltos = cantidadRegistrosDevueltos;
	}

	public Long getCantidadDeRegistrosTotales() {
		return cantidadDeRegistrosTotales;
	}

	public void setCantidadDeRegistrosTotales(Long cantidadDeRegistrosTotales) {
		this.cantidadDeRegistrosTotales = cantidadDeRegistrosTotales;
	}
}
