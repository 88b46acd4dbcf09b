/*
 * Groups the clients that share one CUIT, together with the SAP supplier code and that supplier's
 * blocking code and description. The constructor fixes the CUIT and adds the first client;
 * addCliente appends more. The CUIT has no setter, so it stays as constructed.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Clientes de un mismo CUIT con el proveedor SAP que les corresponde.
 */
public class ClienteProveedorSapVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cuit;
	/**
	 * Initialized at declaration, so the list is never null; duplicate or null clients are
	 * accepted as added.
	 */
	private List<ClienteDto> clienteLegado = new ArrayList<ClienteDto>();
	private String codigoProveedor;
	private String codigoBloqueoProveedor;
	private String descripcionBloqueoProveedor;

	/**
	 * The client is not checked against the CUIT; the pair is stored as given.
	 */
	public ClienteProveedorSapVo(String cuit, ClienteDto cliente) {
		this.cuit = cuit;
		this.clienteLegado.add(cliente);
	}

	public void addCliente(ClienteDto cliente) {
		clienteLegado.add(cliente);
	}

	public String getCuit() {
		return cuit;
	}

	/** @return los clientes del CUIT, en el orden en que se agregaron */
	public List<ClienteDto> getClienteLegado() {
		// The live list is returned, so a caller that changes it changes this object.
		return clienteLegado;
	}

	public String getCodigoProveedor() {
		return codigoProveedor;
	}

	public void setCodigoProveedor(String codigoProveedor) {
		this.codigoProveedor = codigoProveedor;
	}

	public String getCodigoBloqueoProveedor() {
		return codigoBloqueoProveedor;
	}

	public void setCodigoBloqueoProveedor(String codigoBloqueoProveedor) {
		this.codigoBloqueoProveedor = codigoBloqueoProveedor;
	}

	public String getDescripcionBloqueoProveedor() {
		return descripcionBloqueoProveedor;
	}

	public void setDescripcionBloqueoProveedor(String descripcionBloqueoProveedor) {
		this.descripcionBloqueoProveedor = descripcionBloqueoProveedor;
	}
}
