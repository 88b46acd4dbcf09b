/*
 * Maps a row of SHV_AVC_REGISTRO_AVC and builds report text from it. A record can point to a
 * deposit, a transfer and an interdeposit detail, and each detail owns the foreign key back to
 * this record. It also has eager many-to-one links to a file, a workflow, an agreement and a value
 * type. The three formatting methods check which details are present in a fixed order, fill
 * Mensajes templates through Utilidad.reemplazarMensajes for the first one found, and return an
 * empty string when none applies.
 */
package ar.com.zalvafen.shiva.persistencia.modelo;

import ar.com.zalvafen.shiva.base.constantes.Mensajes;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;
import ar.com.zalvafen.shiva.persistencia.modelo.util.IDatosComunesValor;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

/**
 * The persistent class for the SHV_AVC_REGISTRO_AVC database table.
 * 
 */
@Entity
@Table(name = "SHV_AVC_REGISTRO_AVC")
public class ShvAvcRegistroAvc extends Modelo implements IDatosComunesValor  {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize 1, Hibernate asks SEQ_SHV_AVC_REGISTRO_AVC for every new id instead of
	 * reserving a block, so stored ids match the sequence values one for one.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_SHV_AVC_REGISTRO_AVC")
	@SequenceGenerator(name = "SEQ_SHV_AVC_REGISTRO_AVC", sequenceName = "SEQ_SHV_AVC_REGISTRO_AVC", allocationSize = 1)
	@Column(name = "ID_REGISTRO_AVC")
	private Long idRegistroAvc;

	/**
	 * mappedBy makes the deposit row hold the foreign key, so the link is written only when the
	 * deposit's registroAvc is set; setting this field alone does not write it. CascadeType.ALL
	 * saves, merges and deletes the deposit together with this record.
	 */
	@OneToOne(cascade = {CascadeType.ALL}, mappedBy = "registroAvc")
	private ShvAvcRegistroAvcDeposito deposito;

	/**
	 * Same ownership and cascade rules as deposito: the transfer row holds the key and follows
	 * this record's lifecycle.
	 */
	@OneToOne(cascade = {CascadeType.ALL}, mappedBy = "registroAvc")
	private ShvAvcRegistroAvcTransferencia transferencia;

	/**
	 * Same ownership and cascade rules as deposito, applied to the interdeposit detail.
	 */
	@OneToOne(cascade = {CascadeType.ALL}, mappedBy = "registroAvc")
	private ShvAvcRegistroAvcInterdeposito interdeposito;

	@ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_ARCHIVO_AVC" , referencedColumnName="ID_ARCHIVO_AVC")
	@NotFound(action=NotFoundAction.IGNORE)
	private ShvAvcArchivoAvc archivoAvc;

	@ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_WORKFLOW", referencedColumnName="ID_WORKFLOW")
	private ShvWfWorkflow workFlow;

	@Column(name = "IMPORTE")
	private BigDecimal importe;

	/**
	 * Only DETACH cascades, so the agreement is never inserted or updated through this record and
	 * must already exist. A dangling ID_ACUERDO loads as null.
	 */
	@ManyToOne(cascade = {CascadeType.DETACH}, fetch = FetchType.EAGER )
	@JoinColumn(name = "ID_ACUERDO")
	@NotFound(action=NotFoundAction.IGNORE)
	private ShvParamAcuerdo acuerdo;
	
	@ManyToOne(cascade = {CascadeType.DETACH}, fetch = FetchType.EAGER)
	@JoinColumn(name = "ID_TIPO_VALOR")
	@NotFound(action=NotFoundAction.IGNORE)
	private ShvParamTipoValor tipoValor ;
	
	
	@Column(name = "CODIGO_CLIENTE")
	private String codigoCliente;
	
	@Column(name = "OBSERVACION_ANULACION")
	private String observacionAnulacion;
	
	@Column(name = "OBSERVACION_CONFIRMAR_ANUL")
	private String observacionConfirmarAnulacion;
	
	@Column(name="OBSERVACIONES")
	private String observaciones;
	
	
	@Column(name = "RAZON_SOCIAL_CLIENTE_PERFIL")
	private String razonSocialClientePerfil;
	
	@Column(name = "ID_CLIENTE_PERFIL")
	private Long idClientePerfil;
	
	@Column(name = "FECHA_DERIVACION")
	private java.util.Date fechaDerivacion;
		
	@Column(name = "ANALISTA_DERIVACION")
	private String analistaDerivacion;
	

	public Long getIdRegistroAvc() {
		return this.idRegistroAvc;
	}

	public void setIdRegistroAvc(Long idRegistroAvc) {
		this.idRegistroAvc = idRegistroAvc;
	}   

	public ShvAvcArchivoAvc getArchivoAvc() {
		return archivoAvc;
	}

	public void setArchivoAvc(ShvAvcArchivoAvc archivoAvc) {
		this.archivoAvc = archivoAvc;
	}

	public ShvWfWorkflow getWorkFlow() {
		return workFlow;
	}

	public void setWorkFlow(ShvWfWorkflow workFlow) {
		this.workFlow = workFlow;
	}
	/**
	 * Implements the amount accessor of IDatosComunesValor by returning the IMPORTE column
	 * unchanged.
	 */
	@Override
	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}


	public ShvParamAcuerdo getAcuerdo() {
		return acuerdo;
	}

	public void setAcuerdo(ShvParamAcuerdo acuerdo) {
		this.acuerdo = acuerdo;
	}

	public ShvAvcRegistroAvcDeposito getDeposito() {
		return deposito;
	}

	public void setDeposito(ShvAvcRegistroAvcDeposito deposito) {
		this.deposito = deposito;
	}

	public ShvAvcRegistroAvcTransferencia getTransferencia() {
		return transferencia;
	}

	public void setTransferencia(ShvAvcRegistroAvcTransferencia transferencia) {
		this.transferencia = transferencia;
	}

	
	public ShvAvcRegistroAvcInterdeposito getInterdeposito() {
		return interdeposito;
	}

	public void setInterdeposito(ShvAvcRegistroAvcInterdeposito interdeposito) {
		this.interdeposito = interdeposito;
	}

	public String getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	
	public ShvParamTipoValor getTipoValor() {
		return tipoValor;
	}

	public void setTipoValor(ShvParamTipoValor tipoValor) {
		this.tipoValor = tipoValor;
	}

	public String getObservacionAnulacion() {
		return observacionAnulacion;
	}

	public void setObservacionAnulacion(String observacionAnulacion) {
		this.observacionAnulacion = observacionAnulacion;
	}

	public String getRazonSocialClientePerfil() {
		return razonSocialClientePerfil;
	}

	public void setRazonSocialClientePerfil(String razonSocialClientePerfil) {
		this.razonSocialClientePerfil = razonSocialClientePerfil;
	}

	public Long getIdClientePerfil() {
		return idClientePerfil;
	}

	public void setIdClientePerfil(Long idClientePerfil) {
		this.idClientePerfil = idClientePerfil;
	}

	public java.util.Date getFechaDerivacion() {
		return fechaDerivacion;
	}

	public void setFechaDerivacion(java.util.Date fechaDerivacion) {
		this.fechaDerivacion = fechaDerivacion;
	}

	public String getAnalistaDerivacion() {
		return analistaDerivacion;
	}

	public void setAnalistaDerivacion(String analistaDerivacion) {
		this.analistaDerivacion = analistaDerivacion;
	}

	public String getObservacionConfirmarAnulacion() {
		return observacionConfirmarAnulacion;
	}

	public void setObservacionConfirmarAnulacion(
			String observacionConfirmarAnulacion) {
		this.observacionConfirmarAnulacion = observacionConfirmarAnulacion;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}
	
	/** OBJETIVO: formatear numero de referencia dependiendo del tipo para luego ser utilizado en un reporte
	 */
	@Override
	public String getNumeroReferenciaDelValorFormateado(){
		// Starts empty, so any branch that finds no number leaves the result blank. For example, a
		// deposit whose cheque number is null returns an empty string.
		String numeroReferenciaDelValor = "";
		// A deposit takes precedence. Once one exists, transfer and interdeposit are never
		// examined, even if the deposit branch produces nothing.
		if(!Validaciones.isObjectNull(this.getDeposito())){//DEPOSITOS
			// Inside a deposit, the plain cheque is checked first, then the deferred cheque, then
			// cash. Only the first non-null subtype is used.
			if(!Validaciones.isObjectNull(this.getDeposito().getDepositoCheque())){//cheque
				if(!Validaciones.isObjectNull(this.getDeposito().getDepositoCheque().getNumeroCheque())){
					numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_CHEQUE, this.getDeposito().getDepositoCheque().getNumeroCheque().toString());
				}				
			}else if(!Validaciones.isObjectNull(this.getDeposito().getDepositoChequeDiferido())){//cheque diferido
				if(!Validaciones.isObjectNull(this.getDeposito().getDepositoChequeDiferido().getNumeroCheque())){
					numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_CHEQUE, this.getDeposito().getDepositoChequeDiferido().getNumeroCheque().toString());
				}
			}else if(!Validaciones.isObjectNull(this.getDeposito().getDepositoEfectivo()) && !Validaciones.isObjectNull(this.getDeposito().getNroBoleta())){//efectivo
				numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_BOLETA, this.getDeposito().getNroBoleta().toString());  
			}
		}else if(!Validaciones.isObjectNull(this.getTransferencia())){//TRANSFERENCIA
			// Unlike the deposit branches, the reference is converted with toString without a null
			// check, so a transfer is expected to always carry one.
			numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_REFERENCIA, this.getTransferencia().getReferencia().toString());			
		}else if(!Validaciones.isObjectNull(this.getInterdeposito())){//INTERDEPOSITO
			// Used only when there is neither a deposit nor a transfer, and it fills the
			// interdeposit template with the interdeposit code.
			numeroReferenciaDelValor = Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_INTERDEPOSITO, this.getInterdeposito().getCodigoInterdeposito().toString());//INTERDEPOSITO
		}	
		return numeroReferenciaDelValor;
	}	
	
	/** OBJETIVO: formatear numero de valor dependiendo del tipo para luego ser utilizado en un reporte
	 */
	@Override
	public String getNumeroValorFormateado(){
		// Starts empty, so the concatenations below produce exactly one branch's text, or an empty
		// string when no branch matches.
		String numeroValor = "";
		// The order here is deposit, interdeposit, then transfer, which differs from the reference
		// method's deposit, transfer, interdeposit. The two methods can describe different details
		// only when a record has both a transfer and an interdeposit.
		if(!Validaciones.isObjectNull(this.getDeposito())){	//DEPOSITOS
			if(!Validaciones.isObjectNull(this.getDeposito().getDepositoCheque())){//cheque
				// As in the reference method, a null cheque number here yields "".
				if(!Validaciones.isObjectNull(this.getDeposito().getDepositoCheque().getNumeroCheque())){
					// Joins two filled templates with " | ", giving text shaped like
					// bank-description-part | cheque-number-part.
					numeroValor = numeroValor + Utilidad.reemplazarMensajes(Mensajes.CAMPO_BANCO_DESC, this.getDeposito().getDepositoCheque().getDescripcionBancoOrigen()) +" | "+ Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_CHEQUE, this.getDeposito().getDepositoCheque().getNumeroCheque().toString());
				}
			}else if(!Validaciones.isObjectNull(this.getDeposito().getDepositoChequeDiferido())){//cheque diferido
				if(!Validaciones.isObjectNull(this.getDeposito().getDepositoChequeDiferido().getNumeroCheque())){
					// Adds a third " | " part with the expiry date, formatted by
					// Utilidad.formatDatePicker before it goes into the CAMPO_FECHA_VTO template.
					numeroValor = numeroValor + Utilidad.reemplazarMensajes(Mensajes.CAMPO_BANCO_DESC, this.getDeposito().getDepositoChequeDiferido().getDescripcionBancoOrigen()) +" | "+ Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_CHEQUE, this.getDeposito().getDepositoChequeDiferido().getNumeroCheque().toString()) +" | "+ Utilidad.reemplazarMensajes(Mensajes.CAMPO_FECHA_VTO,Utilidad.formatDatePicker(this.getDeposito().getDepositoChequeDiferido().getFechaVencimiento()));
				}
			}else if(!Validaciones.isObjectNull(this.getDeposito().getDepositoEfectivo())){//efectivo
				// Unlike the reference method, this branch does not check nroBoleta before calling
				// toString, so a cash deposit is expected to have a boleta number here.
				numeroValor = numeroValor + Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_BOLETA, this.getDeposito().getNroBoleta().toString());
			}
		}else if(!Validaciones.isObjectNull(this.getInterdeposito())){//INTERDEPOSITOS
			// Combines the interdeposit code and the organism code into two pipe-separated parts.
			// The organism code is passed to its template as it is.
			numeroValor = numeroValor + Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_INTERDEPOSITO, this.getInterdeposito().getCodigoInterdeposito().toString()) +" | "+ Utilidad.reemplazarMensajes(Mensajes.CAMPO_CODIGO_ORGANISMO, this.getInterdeposito().getCodigoOrganismo());
		}else if(!Validaciones.isObjectNull(this.getTransferencia())){//TRANSFERENCIAS
			// Used only when there is no deposit or interdeposit, and it shows only the transfer
			// reference.
			numeroValor = numeroValor + Utilidad.reemplazarMensajes(Mensajes.CAMPO_NRO_REFERENCIA, this.getTransferencia().getReferencia().toString());
		}
		return numeroValor;
	}	
	
	/** OBJETIVO: formatear campo cliente para luego ser utilizado en un reporte
	 */	
	@Override
	public String getClienteFormateado(){
		// Remains empty unless both the client code and a non-empty company name are present. For
		// example, a set code with an empty RAZON_SOCIAL_CLIENTE_PERFIL returns an empty string.
		String clienteRazonSocial = "";
		if(!Validaciones.isObjectNull(this.getCodigoCliente())) {
			if(!Validaciones.isNullOrEmpty(this.getRazonSocialClientePerfil())){					
				// The CAMPO_CLIENTE template takes two substitutions in this order: client code,
				// then company name.
				clienteRazonSocial =  Utilidad.reemplazarMensajes(Mensajes.CAMPO_CLIENTE, this.getCodigoCliente().toString(),this.getRazonSocialClientePerfil());
			} 
		} 
		return clienteRazonSocial;
	}

}
