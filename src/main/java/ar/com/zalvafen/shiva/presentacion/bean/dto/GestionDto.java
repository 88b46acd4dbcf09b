/*
 * Holds the company and segment chosen on a form, two combo flags, a general error message and a
 * creation date, and exposes each through a getter and setter. The only derived value is the
 * formatted creation date, which is rebuilt from the stored Date on each call, so setFechaAlta
 * must run first for it to show anything.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import java.util.Date;

public class GestionDto extends DTO {

	private static final long serialVersionUID = 1L;	
		
		/**
		 * Both ids are kept as String rather than numbers, so the text that is set is stored as is
		 * and stays null until set.
		 */
		private String idEmpresa;
		private String idSegmento;
		
		/**
		 * Both flags start false and change only through their setters; nothing here ties them to
		 * the id fields.
		 */
		private boolean comboEmpresa = false;
		private boolean comboSegmento = false;
		
		private String errorGeneral;

		private Date fechaAlta;
		
		public GestionDto() {
			super();
		}

		public boolean isComboEmpresa() {
			return comboEmpresa;
		}

		public void setComboEmpresa(boolean comboEmpresa) {
			this.comboEmpresa = comboEmpresa;
		}

		public boolean isComboSegmento() {
			return comboSegmento;
		}

		public void setComboSegmento(boolean comboSegmento) {
			this.comboSegmento = comboSegmento;
		}

		public String getIdEmpresa() {
			return idEmpresa;
		}

		public void setIdEmpresa(String idEmpresa) {
			this.idEmpresa = idEmpresa;
		}

		public String getIdSegmento() {
			return idSegmento;
		}

		public void setIdSegmento(String idSegmento) {
			this.idSegmento = idSegmento;
		}

		public String getErrorGeneral() {
			return errorGeneral;
		}

		public void setErrorGeneral(String errorGeneral) {
			this.errorGeneral = errorGeneral;
		}

		public Date getFechaAlta() {
			return fechaAlta;
		}

		public void setFechaAlta(Date fechaAlta) {
			this.fechaAlta = fechaAlta;
		}

		/** Fecha de alta con fecha y hora, para las grillas */
		public String getFechaAltaFormateado() {
			// Reads through getFechaAlta rather than the field, so a subclass that overrides the
			// getter changes this text too; nothing is cached between calls.
			return Utilidad.formatDateAndTimeFull(getFechaAlta());
		}
}
