/*
 * Maps SHV_PARAM_TIPO_GEST_CONTABLE to a JPA entity that ties a numeric key to an eagerly loaded
 * ShvParamTipoOperacContable and ShvParamTipoOrigenContable. It also holds plain columns for value
 * type, state, origin and two text flags. The class declares no superclass and no
 * serialVersionUID, and its accessors only read and write fields.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="SHV_PARAM_TIPO_GEST_CONTABLE")
public class ShvParamTipoGestContable{


	@Id
	@Column(name="ID_TIPO_GESTION_CONTABLE")
	private Long idTipoGestionContable;

	/**
	 * Despite the id-like name, this field holds the whole ShvParamTipoOperacContable joined on
	 * ID_TIPO_OPERAC_CONTABLE. It is fetched eagerly with each row. Persist and merge on this
	 * entity cascade to it, so a new or detached operation type passed to the setter is saved or
	 * merged along with this row.
	 */
	@ManyToOne(cascade = {CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.EAGER)
    @JoinColumn(name = "ID_TIPO_OPERAC_CONTABLE", referencedColumnName = "ID_TIPO_OPERAC_CONTABLE")
	private ShvParamTipoOperacContable idTipoOperacContable;

	
	/**
	 * Kept as raw Long values rather than relations, so nothing in the object model checks that
	 * ID_TIPO_VALOR or ID_ORIGEN point to existing rows.
	 */
	@Column(name="ID_TIPO_VALOR")
	private Long idTipoValor;

	@Column(name="ESTADO")
	private String estado;
	
	@Column(name="ID_ORIGEN")
	private Long idOrigen;
	
	
	/**
	 * Uses the same eager fetch and the same persist, merge and detach cascade as
	 * idTipoOperacContable, joined on ID_TIPO_ORIGEN_CONTABLE.
	 */
	@ManyToOne(cascade = {CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.EAGER)
    @JoinColumn(name = "ID_TIPO_ORIGEN_CONTABLE", referencedColumnName = "ID_TIPO_ORIGEN_CONTABLE")
    private ShvParamTipoOrigenContable idTipoOrigenContable;

	/**
	 * Both informar columns are stored as free text. This class applies no format to them.
	 */
	@Column(name="INFORMAR_EN_FECHA_DIFERIDA")
	private String informarEnFechaDiferida;
	
	@Column(name="INFORMAR_IMPORTE_REVERTIDO")
	private String informarImporteRevertido;
	
	
	public Long getIdTipoGestionContable() {
		return idTipoGestionContable;
	}

	public void setIdTipoGestionContable(Long idTipoGestionContable) {
		this.idTipoGestionContable = idTipoGestionContable;
	}

	public Long getIdTipoValor() {
		return idTipoValor;
	}

	public void setIdTipoValor(Long idTipoValor) {
		this.idTipoValor = idTipoValor;
	}
	
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}

	public Long getIdOrigen() {
		return idOrigen;
	}
	
	public void setIdOrigen(Long idOrigen) {
		this.idOrigen = idOrigen;
	}
	
	public String getInformarEnFechaDiferida() {
		return informarEnFechaDiferida;
	}
	public void setInformarEnFechaDiferida(String informarEnFechaDiferida) {
		this.informarEnFechaDiferida = informarEnFechaDiferida;
	}

	public String getInformarImporteRevertido() {
		return informarImporteRevertido;
	}
	public void setInformarImporteRevertido(String informarImporteRevertido) {
		this.informarImporteRevertido = informarImporteRevertido;
	}

	public ShvParamTipoOperacContable getIdTipoOperacContable() {
		return idTipoOperacContable;
	}

	public void setIdTipoOperacContable(ShvParamTipoOperacContable idTipoOperacContable) {
		this.idTipoOperacContable = idTipoOperacContable;
	}

	public ShvParamTipoOrigenContable getIdTipoOrigenContable() {
		return idTipoOrigenContable;
	}

	public void setIdTipoOrigenContable(ShvParamTipoOrigenContable idTipoOrigenContable) {
		this.idTipoOrigenContable = idTipoOrigenContable;
	}
	
}
