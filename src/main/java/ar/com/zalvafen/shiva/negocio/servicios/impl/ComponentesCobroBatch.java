package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Componentes de un cobro en edicion preparados para la simulacion batch: documentos a cobrar,
 * medios de pago y tratamiento de la diferencia. Los metodos obtenerSiguiente... no quitan: la simulacion
 * quita cada documento o medio de pago cuando su saldo llega a cero.
 */
public class ComponentesCobroBatch {

	private Long idCobro;
	private Long idOperacion;
	private String usuarioCreacion;
	private ShvWfWorkflow workflow;
	private String idEmpresa;
	private String idSegmento;
	private MonedaEnum monedaOperacion;
	private List<ShvCobFactura> listaFacturas = new ArrayList<ShvCobFactura>();
	private List<ShvCobMedioPago> listaMediosDePago = new ArrayList<ShvCobMedioPago>();
	private ShvCobTratamientoDiferencia tratamientoDiferencia;
	private ShvCobOperacion operacion;

	/**
	 * Operacion de cobro compartida por todas las transacciones armadas a partir de estos componentes.
	 */
	public ShvCobOperacion getOperacion() {
		if (operacion == null) {
			operacion = new ShvCobOperacion();
			operacion.setIdOperacion(idOperacion);
			operacion.setTipoOperacion(TipoOperacionEnum.COBRO);
			operacion.setMonedaOperacion(monedaOperacion);
		}
		return operacion;
	}

	/** Devuelve (sin quitarlo) el primer documento a cobrar. */
	public ShvCobFactura obtenerSiguenteFactura() {
		return listaFacturas.get(0);
	}

	/** Devuelve (sin quitarlo) el primer medio de pago. */
	public ShvCobMedioPago obtenerSiguienteMedioPago() {
		return listaMediosDePago.get(0);
	}

	/** Devuelve (sin quitarlo: la simulacion lo quita cuando lo usa entero) el primer medio de pago que permite uso para reintegro. */
	public ShvCobMedioPago obtenerSiguienteMedioPagoParaReintegro() {
		for (Iterator<ShvCobMedioPago> it = listaMediosDePago.iterator(); it.hasNext();) {
			ShvCobMedioPago medioPago = it.next();
			if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoReintegro())) {
				return medioPago;
			}
		}
		return null;
	}

	/** Devuelve (sin quitarlo: la simulacion lo quita cuando lo usa entero) el primer medio de pago que permite uso en aplicacion manual. */
	public ShvCobMedioPago obtenerSiguienteMedioPagoParaAplicacionManual() {
		for (Iterator<ShvCobMedioPago> it = listaMediosDePago.iterator(); it.hasNext();) {
			ShvCobMedioPago medioPago = it.next();
			if (SiNoEnum.SI.equals(medioPago.getUsoPorMoneda().getPermiteUsoAplicacionManual())) {
				return medioPago;
			}
		}
		return null;
	}

	/** Devuelve (sin quitarlo) el documento de fecha de vencimiento mas tardia; el primero ante empates. */
	public ShvCobFactura obtenerUltimaFacturaPorFechaVencimiento() {
		ShvCobFactura ultima = null;
		for (ShvCobFactura factura : listaFacturas) {
			if (ultima == null || (factura.getFechaVencimiento() != null
					&& (ultima.getFechaVencimiento() == null || factura.getFechaVencimiento().after(ultima.getFechaVencimiento())))) {
				ultima = factura;
			}
		}
		return ultima;
	}

	public Long getIdCobro() {
		return idCobro;
	}

	public void setIdCobro(Long idCobro) {
		this.idCobro = idCobro;
	}

	public Long getIdOperacion() {
		return idOperacion;
	}

	public void setIdOperacion(Long idOperacion) {
		this.idOperacion = idOperacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public ShvWfWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(ShvWfWorkflow workflow) {
		this.workflow = workflow;
	}

	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public void setIdSegmento(String idSegmento) {
		this.idSegmento = idSegmento;
	}

	public MonedaEnum getMonedaOperacion() {
		return monedaOperacion;
	}

	public void setMonedaOperacion(MonedaEnum monedaOperacion) {
		this.monedaOperacion = monedaOperacion;
	}

	public List<ShvCobFactura> getListaFacturas() {
		return listaFacturas;
	}

	public void setListaFacturas(List<ShvCobFactura> listaFacturas) {
		this.listaFacturas = listaFacturas;
	}

	public List<ShvCobMedioPago> getListaMediosDePago() {
		return listaMediosDePago;
	}

	public void setListaMediosDePago(List<ShvCobMedioPago> listaMediosDePago) {
		this.listaMediosDePago = listaMediosDePago;
	}

	public ShvCobTratamientoDiferencia getTratamientoDiferencia() {
		return tratamientoDiferencia;
	}

	public void setTratamientoDiferencia(ShvCobTratamientoDiferencia tratamientoDiferencia) {
		this.tratamientoDiferencia = tratamientoDiferencia;
	}
}
