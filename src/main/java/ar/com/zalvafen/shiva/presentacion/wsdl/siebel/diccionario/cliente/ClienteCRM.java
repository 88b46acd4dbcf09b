/*
 * Binds one CRM customer record, made of an account, a profile and two separate address blocks,
 * written in the order cuenta, perfil, clDomiciliosFinca, clDomicilios. The nested types have name
 * = "", which mirrors elements defined inline in the schema, so each is reached only through its
 * parent. Every scalar is a String, and any object field is null when its element is absent.
 * Repeated elements live in lazily created lists. A reader goes from ClienteCRM down to Cuenta,
 * then to its Legados and each clienteId, or down to the provinces under the finca addresses.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Cliente del CRM: cuenta, perfil y domicilios.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clienteCRM", propOrder = {"cuenta", "perfil", "clDomiciliosFinca", "clDomicilios"})
public class ClienteCRM {

	// Each of these four parts is optional. A getter returns null when its element was missing, so
	// callers test for null before going deeper.
	protected Cuenta cuenta;
	protected Perfil perfil;
	protected ClDomiciliosFinca clDomiciliosFinca;
	// Uses the top-level ClDomicilios type from this package. The finca addresses use the nested
	// ClDomiciliosFinca type defined below.
	protected ClDomicilios clDomicilios;

	public Cuenta getCuenta() {
		return cuenta;
	}

	public void setCuenta(Cuenta value) {
		this.cuenta = value;
	}

	public Perfil getPerfil() {
		return perfil;
	}

	public void setPerfil(Perfil value) {
		this.perfil = value;
	}

	public ClDomiciliosFinca getClDomiciliosFinca() {
		return clDomiciliosFinca;
	}

	public void setClDomiciliosFinca(ClDomiciliosFinca value) {
		this.clDomiciliosFinca = value;
	}

	public ClDomicilios getClDomicilios() {
		return clDomicilios;
	}

	public void setClDomicilios(ClDomicilios value) {
		this.clDomicilios = value;
	}

	/**
	 * Cuenta del cliente.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"numeroCliente", "razonSocial", "apellido", "nombre", "clDocumento", "numeroHolding", "nombreHolding", "holdingFlag", "agenciaNegocio", "agrupadorSegmentoNegocio", "legados"})
	public static class Cuenta {

		// The propOrder of Cuenta lists eleven names, and each must match a field here. JAXB
		// rejects a propOrder entry that has no matching property when the context is built.
		protected String numeroCliente;
		protected String razonSocial;
		protected String apellido;
		protected String nombre;
		protected ClDocumento clDocumento;
		protected String numeroHolding;
		protected String nombreHolding;
		// Stored as the raw String with no boolean conversion here, so the caller decides how to
		// interpret the value. The same holds for cabeceraFlag.
		protected String holdingFlag;
		protected AgenciaNegocio agenciaNegocio;
		protected String agrupadorSegmentoNegocio;
		// Wrapper for the repeated legado elements. It is null if the account carries none, but an
		// existing wrapper always yields a non-null list.
		protected Legados legados;

		public String getNumeroCliente() {
			return numeroCliente;
		}

		public void setNumeroCliente(String value) {
			this.numeroCliente = value;
		}

		public String getRazonSocial() {
			return razonSocial;
		}

		public void setRazonSocial(String value) {
			this.razonSocial = value;
		}

		public String getApellido() {
			return apellido;
		}

		public void setApellido(String value) {
			this.apellido = value;
		}

		public String getNombre() {
			return nombre;
		}

		public void setNombre(String value) {
			this.nombre = value;
		}

		public ClDocumento getClDocumento() {
			return clDocumento;
		}

		public void setClDocumento(ClDocumento value) {
			this.clDocumento = value;
		}

		public String getNumeroHolding() {
			return numeroHolding;
		}

		public void setNumeroHolding(String value) {
			this.numeroHolding = value;
		}

		public String getNombreHolding() {
			return nombreHolding;
		}

		public void setNombreHolding(String value) {
			this.nombreHolding = value;
		}

		public String getHoldingFlag() {
			return holdingFlag;
		}

		public void setHoldingFlag(String value) {
			this.holdingFlag = value;
		}

		public AgenciaNegocio getAgenciaNegocio() {
			return agenciaNegocio;
		}

		public void setAgenciaNegocio(AgenciaNegocio value) {
			this.agenciaNegocio = value;
		}

		public String getAgrupadorSegmentoNegocio() {
			return agrupadorSegmentoNegocio;
		}

		public void setAgrupadorSegmentoNegocio(String value) {
			this.agrupadorSegmentoNegocio = value;
		}

		public Legados getLegados() {
			return legados;
		}

		public void setLegados(Legados value) {
			this.legados = value;
		}

		/**
		 * Agencia de negocio de la cuenta.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {"numeroAgenciaNegocio", "nombreAgenciaNegocio", "cabeceraFlag"})
		public static class AgenciaNegocio {

			protected String numeroAgenciaNegocio;
			protected String nombreAgenciaNegocio;
			protected String cabeceraFlag;

			public String getNumeroAgenciaNegocio() {
				return numeroAgenciaNegocio;
			}

			public void setNumeroAgenciaNegocio(String value) {
				this.numeroAgenciaNegocio = value;
			}

			public String getNombreAgenciaNegocio() {
				return nombreAgenciaNegocio;
			}

			public void setNombreAgenciaNegocio(String value) {
				this.nombreAgenciaNegocio = value;
			}

			public String getCabeceraFlag() {
				return cabeceraFlag;
			}

			public void setCabeceraFlag(String value) {
				this.cabeceraFlag = value;
			}
		}

		/**
		 * Clientes legados de la cuenta.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {"legado"})
		public static class Legados {

			protected List<Legado> legado;

			// Builds the list on first access and returns the same instance afterwards, so Legado
			// entries added through it are kept. There is no setter for the list.
			public List<Legado> getLegado() {
				if (legado == null) {
					legado = new ArrayList<Legado>();
				}
				return legado;
			}

			/**
			 * Cliente legado.
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = {"clienteId"})
			public static class Legado {

				// The only value kept for each entry. With two legado elements, the list holds two
				// Legado objects, each with its own clienteId string.
				protected String clienteId;

				public String getClienteId() {
					return clienteId;
				}

				public void setClienteId(String value) {
					this.clienteId = value;
				}
			}
		}
	}

	/**
	 * Perfil del cliente.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"nombreCliente"})
	public static class Perfil {

		// A single name on the profile, separate from the account's nombre and apellido. Each is
		// filled from its own element.
		protected String nombreCliente;

		public String getNombreCliente() {
			return nombreCliente;
		}

		public void setNombreCliente(String value) {
			this.nombreCliente = value;
		}
	}

	/**
	 * Domicilios de finca.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"domicilioFinca"})
	public static class ClDomiciliosFinca {

		protected List<DomicilioFinca> domicilioFinca;

		// Follows the same lazy pattern: the list is never null, and it holds one DomicilioFinca
		// per repeated element, in document order.
		public List<DomicilioFinca> getDomicilioFinca() {
			if (domicilioFinca == null) {
				domicilioFinca = new ArrayList<DomicilioFinca>();
			}
			return domicilioFinca;
		}

		/**
		 * Domicilio de finca.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {"provincia"})
		public static class DomicilioFinca {

			// A finca address maps only a province, as a code and description pair. A missing
			// provincia element leaves this field null.
			protected Provincia provincia;

			public Provincia getProvincia() {
				return provincia;
			}

			public void setProvincia(Provincia value) {
				this.provincia = value;
			}

			/**
			 * Provincia.
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = {"codigo", "descripcion"})
			public static class Provincia {

				protected String codigo;
				protected String descripcion;

				public String getCodigo() {
					return codigo;
				}

				public void setCodigo(String value) {
					this.codigo = value;
				}

				public String getDescripcion() {
					return descripcion;
				}

				public void setDescripcion(String value) {
					this.descripcion = value;
				}
			}
		}
	}
}
