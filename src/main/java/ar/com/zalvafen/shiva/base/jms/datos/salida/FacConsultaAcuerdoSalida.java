/*
 * Carries the result of a FAC agreement query: a JmsRetorno status and a list of
 * AcuerdoFacturacion entries. Both are created non-null by the field initializers, so toString and
 * getPrimerAcuerdoFacturacion work on a fresh instance. getPrimerAcuerdoFacturacion hands back the
 * first entry or an empty one, and toString joins the status text with each entry's text in list
 * order.
 */
package ar.com.zalvafen.shiva.base.jms.datos.salida;

import ar.com.zalvafen.shiva.base.dto.JMS;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.jms.util.JmsRetorno;
import ar.com.zalvafen.shiva.base.utils.Validaciones;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase Salida del Servicio FAC
 * 
 * 
 */
@SuppressWarnings("serial")
public class FacConsultaAcuerdoSalida extends JMS {
	
	private JmsRetorno retorno = new JmsRetorno();
	private List<AcuerdoFacturacion> listaAcuerdoFacturacion = new ArrayList<AcuerdoFacturacion>();
	
	/**
	 * A non-static inner class, so every entry is tied to an enclosing instance and must be
	 * created from one, e.g. salida.new AcuerdoFacturacion().
	 */
	public class AcuerdoFacturacion {
		
		private Long numeroAcuerdo;
		private EstadoAcuerdoFacturacionEnum estadoAcuerdo;
		/**
		 * The three dates are kept as Strings exactly as set; nothing here parses or checks their
		 * format.
		 */
		private String fechaComienzoAcuerdoFactura;
		private String fechaFinalizacionAcuerdoFactura;
		private String fechaUltimaFactura;
				
		public Long getNumeroAcuerdo() {
			return numeroAcuerdo;
		}
		public void setNumeroAcuerdo(Long numeroAcuerdo) {
			this.numeroAcuerdo = numeroAcuerdo;
		}
		public EstadoAcuerdoFacturacionEnum getEstadoAcuerdo() {
			return estadoAcuerdo;
		}
		public void setEstadoAcuerdo(EstadoAcuerdoFacturacionEnum estadoAcuerdo) {
			this.estadoAcuerdo = estadoAcuerdo;
		}
		
		public String getFechaComienzoAcuerdoFactura() {
			return fechaComienzoAcuerdoFactura;
		}
		public void setFechaComienzoAcuerdoFactura(String fechaComienzoAcuerdoFactura) {
			this.fechaComienzoAcuerdoFactura = fechaComienzoAcuerdoFactura;
		}
		public String getFechaFinalizacionAcuerdoFactura() {
			return fechaFinalizacionAcuerdoFactura;
		}
		public void setFechaFinalizacionAcuerdoFactura(
				String fechaFinalizacionAcuerdoFactura) {
			this.fechaFinalizacionAcuerdoFactura = fechaFinalizacionAcuerdoFactura;
		}
		public String getFechaUltimaFactura() {
			return fechaUltimaFactura;
		}
		public void setFechaUltimaFactura(String fechaUltimaFactura) {
			this.fechaUltimaFactura = fechaUltimaFactura;
		}		

		/**
		 * Each null field prints as "vacio", and fechaComienzoAcuerdoFactura is never printed.
		 * Only the numeroAcuerdo part ends with a comma, so agreement 7 with all other fields null
		 * gives "[numeroAcuerdo: 7],[estadoAcuerdo: vacio][fechaFinalizacionAcuerdoFactura:
		 * vacio][fechaUltimaFactura: vacio]". The state prints through descripcion(), not the enum
		 * name.
		 */
		@Override
		public String toString() {			
			
			String str = "";
            
            if (!Validaciones.isObjectNull(numeroAcuerdo)) {
                str = str + "[numeroAcuerdo: "+numeroAcuerdo + "]," ;
            } else {
            	str = str + "[numeroAcuerdo: vacio],";
            }
            if (!Validaciones.isObjectNull(estadoAcuerdo)) {
            	str = str + "[estadoAcuerdo: "+estadoAcuerdo.descripcion() +"]" ;
            } else {
            	str = str + "[estadoAcuerdo: vacio]";
            }
            if (!Validaciones.isObjectNull(fechaFinalizacionAcuerdoFactura)) {
            	str = str + "[fechaFinalizacionAcuerdoFactura: "+fechaFinalizacionAcuerdoFactura +"]" ;
            } else {
            	str = str + "[fechaFinalizacionAcuerdoFactura: vacio]";
            }
            if (!Validaciones.isObjectNull(fechaUltimaFactura)) {
            	str = str + "[fechaUltimaFactura: "+fechaUltimaFactura +"]" ;
            } else {
            	str = str + "[fechaUltimaFactura: vacio]";
            }			
			
			
			return str;
		}
		
	}
	
	public JmsRetorno getRetorno() {
		return retorno;
	}
	public void setRetorno(JmsRetorno retorno) {
		this.retorno = retorno;
	}
	public List<AcuerdoFacturacion> getListaAcuerdoFacturacion() {
		return listaAcuerdoFacturacion;
	}
	public void setListaAcuerdoFacturacion(
			List<AcuerdoFacturacion> listaAcuerdoFacturacion) {
		this.listaAcuerdoFacturacion = listaAcuerdoFacturacion;
	}
	
	/**
	 * Never returns null while the list exists: an empty list gives a new entry with every field
	 * null, and that entry is not added to the list.
	 */
	public AcuerdoFacturacion getPrimerAcuerdoFacturacion(){
		if (listaAcuerdoFacturacion.isEmpty()) 
			return new AcuerdoFacturacion();
		else
			return listaAcuerdoFacturacion.get(0);
	}
	
	@Override
	public String toString() {
		// The retorno text and one comma come first, then the entries follow with no separator
		// between them; with an empty list the result is just the retorno text followed by ",".
		String str = retorno.toString() + ",";
		for (int i=0;i < listaAcuerdoFacturacion.size();i++)
		{
			str = str + listaAcuerdoFacturacion.get(i).toString();			
		}
		return str;
	}
	
}
