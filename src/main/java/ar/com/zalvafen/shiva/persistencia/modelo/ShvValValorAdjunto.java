/*
 * Maps SHV_VAL_VALOR_ADJUNTO, attaching a stored document to a valor: each row has its own
 * generated id plus two required many-to-one references, so one valor can have several attachments
 * and one document can be referenced from several rows.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="SHV_VAL_VALOR_ADJUNTO")
public class ShvValValorAdjunto extends Modelo {

	private static final long serialVersionUID = 1L;


	/**
	 * AUTO leaves the generation strategy to the persistence provider; the id is assigned when the
	 * row is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer idAdjunto;
	
	/**
	 * Holds the document entity itself despite its name; nullable=false and detach-only cascade
	 * mean the document must be set and already saved before this row is.
	 */
	@ManyToOne(cascade = CascadeType.DETACH)
	@JoinColumns (
		@JoinColumn(name="ID_ADJUNTO",
				referencedColumnName="ID_ADJUNTO",
				nullable = false)
	)
	private ShvDocDocumentoAdjunto idValDocDocumentoAdjunto;
	
	/**
	 * Required like the document reference; with no fetch type given, many-to-one loads eagerly by
	 * default.
	 */
	@ManyToOne(cascade = CascadeType.DETACH)
	@JoinColumns (
		@JoinColumn(name="ID_VALOR",
				referencedColumnName="ID_VALOR",
				nullable = false)
	)
	private ShvValValor valor;

	/**
	 * @return the idAdjunto
	 */
	public Integer getIdAdjunto() {
		return idAdjunto;
	}

	/**
	 * @param idAdjunto the idAdjunto to set
	 */
	public void setIdAdjunto(Integer idAdjunto) {
		this.idAdjunto = idAdjunto;
	}

	/**
	 * @return the idValDocDocumentoAdjunto
	 */
	public ShvDocDocumentoAdjunto getIdValDocDocumentoAdjunto() {
		return idValDocDocumentoAdjunto;
	}

	/**
	 * @param idValDocDocumentoAdjunto the idValDocDocumentoAdjunto to set
	 */
	public void setIdValDocDocumentoAdjunto(
			ShvDocDocumentoAdjunto idValDocDocumentoAdjunto) {
		this.idValDocDocumentoAdjunto = idValDocDocumentoAdjunto;
	}

	/**
	 * @return the valor
	 */
	public ShvValValor getValor() {
		return valor;
	}

	/**
	 * @param valor the valor to set
	 */
	public void setValor(ShvValValor valor) {
		this.valor = valor;
	}
	
	
}
