/*
 * Maps a rule configuration row in SHV_PARAM_CONF_REGLA, with an assigned id and five enum columns
 * each stored by constant name. Because @Id sits on a field, JPA reads and writes these fields
 * directly, so the mapping works even though the class declares no getters or setters.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.param;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the SHV_PARAM_CONF_REGLA database table.
 * 
 */
@Entity
@Table(name = "SHV_PARAM_CONF_REGLA")
public class ShvParamConfRegla extends Modelo {
	private static final long serialVersionUID = 20180519L;

	@Id
	@Column(name = "ID_CONF_REGLA")
	private Long idConfRegla;

	/**
	 * MONEDA_OPERACION and MONEDA share the MonedaEnum type but are separate columns; renaming a
	 * constant affects both.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="MONEDA_OPERACION")
	private MonedaEnum mondedaOperacion;

	@Enumerated(EnumType.STRING)
	@Column(name="SOCIEDAD")
	private SociedadEnum sociedad;

	@Enumerated(EnumType.STRING)
	@Column(name="MONEDA")
	private MonedaEnum moneda;

	@Enumerated(EnumType.STRING)
	@Column(name="SISTEMA_ORIGEN")
	private SistemaEnum sistemaOrigen;

	@Enumerated(EnumType.STRING)
	@Column(name="TIPO_COMPROBANTE")
	private TipoComprobanteEnum tipoComprobante;

}
