/*
 * Maps one row of SHV_VAL_VALOR to a flat entity holding the company, segment, client profile,
 * legacy client, analyst and co-owner columns, plus an eagerly loaded value-type reference. One
 * more property is not stored at all: the database computes it from three client columns each time
 * the row is loaded. Every method is a plain getter or setter. The key has no generator, so the
 * caller assigns identity.
 */
package ar.com.zalvafen.shiva.persistencia.modelo.simple;

import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Formula;

@Entity
@Table(name = "SHV_VAL_VALOR")
public class ShvValValorSimple extends Modelo {
	private static final long serialVersionUID = 1L;
	
    /**
     * No generator is declared, so idValor must be set before persisting; the provider will not
     * assign it.
     */
    @Id
    @Column(name = "ID_VALOR", nullable = false)
    private Long idValor;
    
	@Column(name = "ID_EMPRESA", nullable = false)
	private String idEmpresa;
	
	@Column(name = "ID_SEGMENTO", nullable = false)
	private String idSegmento;

	/**
	 * Hibernate evaluates this SQL when the row is loaded and never writes it back; for example
	 * legacy id 123, razón social R and profile 456 give "123 - R;456".
	 */
	@Formula("ID_CLIENTE_LEGADO||' - '||RAZON_SOCIAL_CLIENTE_PERFIL||';'||ID_CLIENTE_PERFIL")
	private String codigoClienteSiebelFormula;

	@Column(name = "ID_CLIENTE_PERFIL", nullable = false)
	private Long idClientePerfil;

	@Column(name = "ID_CLIENTE_LEGADO", nullable = false)
	private Long idClienteLegado;

	@Column(name = "RAZON_SOCIAL_CLIENTE_PERFIL")
	private String razonSocialClientePerfil;

	@Column(name = "EMAIL")
	private String Email;
	
    /**
     * Loaded together with the value. Only detach cascades, so the referenced value type must
     * already exist in the database when this row is saved.
     */
    @ManyToOne(cascade=CascadeType.DETACH,fetch=FetchType.EAGER)
    @JoinColumn(name="ID_TIPO_VALOR", referencedColumnName="ID_TIPO_VALOR", nullable=false)
    private ShvParamTipoValor tipoValor;
    
    @Column(name = "ID_ANALISTA", nullable = false)
    private String idAnalista;
	
    @Column(name = "ID_COPROPIETARIO")
    private String idCopropietario;

	

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	public String getCodigoClienteSiebelFormula() {
		return codigoClienteSiebelFormula;
	}

	/**
	 * A value set here is not written on insert or update, because Hibernate treats formula
	 * properties as read-only; the next load replaces it.
	 */
	public void setCodigoClienteSiebelFormula(String codigoClienteSiebelFormula) {
		this.codigoClienteSiebelFormula = codigoClienteSiebelFormula;
	}

	public Long getIdClientePerfil() {
		return idClientePerfil;
	}

	public void setIdClientePerfil(Long idClientePerfil) {
		this.idClientePerfil = idClientePerfil;
	}

	public Long getIdClienteLegado() {
		return idClienteLegado;
	}

	public void setIdClienteLegado(Long idClienteLegado) {
		this.idClienteLegado = idClienteLegado;
	}

	public String getRazonSocialClientePerfil() {
		return razonSocialClientePerfil;
	}

	public void setRazonSocialClientePerfil(String razonSocialClientePerfil) {
		this.razonSocialClientePerfil = razonSocialClientePerfil;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}
	
	public String getIdAnalista() {
		return idAnalista;
	}

	public void setIdAnalista(String idAnalista) {
		this.idAnalista = idAnalista;
	}

	public String getIdCopropietario() {
		return idCopropietario;
	}

	public void setIdCopropietario(String idCopropietario) {
		this.idCopropietario = idCopropietario;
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

	public ShvParamTipoValor getTipoValor() {
		return tipoValor;
	}

	public void setTipoValor(ShvParamTipoValor tipoValor) {
		this.tipoValor = tipoValor;
	}

}
