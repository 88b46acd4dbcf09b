/*
 * Response body listing a client's commercial team. A Miembros wrapper holds the repeated miembro
 * element, and each Miembro carries codigoRol, descripcionRol, legajo and nombre as plain strings
 * filled by JAXB through the fields.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.delta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Integrantes del team comercial de un cliente.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarTeamComercialClienteResp", propOrder = {"miembros"})
public class ConsultarTeamComercialClienteResp {

	protected Miembros miembros;

	public Miembros getMiembros() {
		return miembros;
	}

	public void setMiembros(Miembros value) {
		this.miembros = value;
	}

	/**
	 * Integrantes del team.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"miembro"})
	public static class Miembros {

		// Each repeated miembro element becomes one list entry, in document order. The list has no
		// setter, so callers add entries through getMiembro.
		protected List<Miembro> miembro;

		// Creates the list on first call, so the result is never null and an empty team shows as
		// an empty list. The returned list is the live field, so changes to it change this object.
		public List<Miembro> getMiembro() {
			if (miembro == null) {
				miembro = new ArrayList<Miembro>();
			}
			return miembro;
		}

		/**
		 * Integrante del team y su rol.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {"codigoRol", "descripcionRol", "legajo", "nombre"})
		public static class Miembro {

			protected String codigoRol;
			protected String descripcionRol;
			protected String legajo;
			protected String nombre;

			public String getCodigoRol() {
				return codigoRol;
			}

			public void setCodigoRol(String value) {
				this.codigoRol = value;
			}

			public String getDescripcionRol() {
				return descripcionRol;
			}

			public void setDescripcionRol(String value) {
				this.descripcionRol = value;
			}

			public String getLegajo() {
				return legajo;
			}

			public void setLegajo(String value) {
				this.legajo = value;
			}

			public String getNombre() {
				return nombre;
			}

			public void setNombre(String value) {
				this.nombre = value;
			}
		}
	}
}
