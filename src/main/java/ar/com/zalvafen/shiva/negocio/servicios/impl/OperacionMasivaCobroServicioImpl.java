/*
 * Turns one bulk-operation record into a collection ("cobro") in two steps. crearCobro opens a
 * workflow and maps the record into a collection DTO; the record subtype decides which debit,
 * credit, payment-medium and difference-treatment parts it carries. It then maps the DTO onto the
 * edit model, saves it and returns its id. generarCobroBatch takes that id, reloads the edited
 * collection and converts it into batch components. It fills invoice and interest data from the
 * record, groups every part into one confirmed transaction, persists it and reports it to
 * accounting, so crearCobro has to run first.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.ConstantesCobro;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.registros.mapeos.MicOperacionMasivaRegistroDtoMapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.bean.OperacionMasivaRegistroVo;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSimulacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionMasivaCobroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowCobros;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCredito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdDebito;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdOtrosMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFactura;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobFacturaMic;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPago;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTransaccion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobTratamientoDiferencia;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroAplicarDeuda;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroDesistimiento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroGanancias;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroReintegro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroMedioDePagoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTratamientoDiferenciaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 * Implementación de la lógica de negocio de la creación del cobro
 * dentro del proceso masivo.
 *
 */
public class OperacionMasivaCobroServicioImpl extends CobroBatchSoporteServicioImpl implements IOperacionMasivaCobroServicio {


	/**
	 * ICobroOnlineDao.
	 */
	@Autowired
	private ICobroOnlineDao cobroOnlineDao;

	/**
	 * IWorkflowCobros.
	 */
	@Autowired
	private IWorkflowCobros workflowCobros;

	/**
	 * IGenericoDao.
	 */
	@Autowired
	private IGenericoDao genericoDao;

	/**
	 * ICobroDao.
	 */
	@Autowired
	private ICobroDao cobroDao;

	/**
	 * ICobroBatchServicio.
	 */
	@Autowired
	private ICobroBatchServicio cobroBatchServicio;
	
	/**
	 * IParametroServicio.
	 */
	@Autowired
	private IParametroServicio parametroServicio;
	
	/**
	 * ICobroBatchSimulacionServicio.
	 */
	@Autowired
	private ICobroBatchSimulacionServicio cobroBatchSimulacionServicio;
	
	/**
	 * ICobroBatchSoporteImputacionServicio.
	 */
	@Autowired
	private ICobroBatchSoporteImputacionServicio cobroBatchSoporteImputacionServicio; 
	
	/**
	 * ITeamComercialServicio
	 */

    @Autowired
    private ITeamComercialServicio teamComercialServicio;
	
	/**
	 * Builds and saves the edited collection for one bulk record and returns its generated id,
	 * which is what generarCobroBatch expects as its first argument.
	 */
	@Override
	public Long crearCobro(OperacionMasivaRegistroVo vo) throws NegocioExcepcion {
		// Only persistence failures are caught here and rethrown as NegocioExcepcion with the same
		// message; any other exception from the mapping or services passes through unchanged.
		try {
			/* variables utilizadas */

			String usuarioBatch = "";
			ShvWfWorkflow wf = null;
			ShvCobEdCobro modelo = new ShvCobEdCobro(); // cobro a insertar
														// en bd
			CobroDto dto = new CobroDto();
			Date fechaWf = null;

			// The batch user id comes from the parameter table and is used as the derivation user
			// and as the last-modification user of the saved model.
			usuarioBatch = parametroServicio.getValorTexto("usuario.batch.id");
			// The workflow is created and moved to the bulk "started, collected" state before any
			// mapping, so its last-modification timestamp can be reused below as both the
			// modification date and the imputation date of the collection.
			wf = workflowCobros.crearWorkflow("", vo.getIdAnalista());
			wf = workflowCobros.registrarCobroMasivoInicioCobrado(wf, "", vo.getIdAnalista());
			fechaWf = wf.getFechaUltimaModificacion();
			
			/*
			 * ******************************************************************
			 * ************* CONVIERTE VO DEL REGISTRO A UN DTO DEL COBRO *****
			 * *****************************************************************
			 * *************
			 */
			modelo.setIdCobro(this.genericoDao.proximoValorSecuencia("SEQ_SHV_COB_ED_COBRO"));
			// The collection id is drawn from the sequence first so that the parent id can point
			// at the collection itself.
			modelo.setIdOperacion(vo.getRegistro().getIdOperacion());
			modelo.setIdCobroPadre(modelo.getIdCobro());
			dto.setIdAnalista(vo.getIdAnalista());
			dto.setIdCopropietario(vo.getIdCopropietario());
			// Segment and company are each written to two DTO fields with the same id, so both
			// field names carry the same value after mapping.
			dto.setSegmento(vo.getSegmento().getIdSegmento());
			dto.setEmpresa(vo.getEmpresa().getIdEmpresa());
			dto.setIdEmpresa(vo.getEmpresa().getIdEmpresa());
			dto.setIdSegmento(vo.getSegmento().getIdSegmento());
			dto.setIdMotivoCobro(vo.getMotivo().getIdMotivoCobro().toString());

			dto.setFechaAlta(vo.getFechaDerivacion());
			dto.setUsuarioAlta(vo.getUsuarioOperacionMasiva());
			dto.setOperation(ConstantesCobro.NUEVO_COBRO);
			dto.setUsuarioModificacion(vo.getUsuarioOperacionMasiva());
			dto.setFechaUltimaModificacion(fechaWf);
			dto.setFechaImputacion(fechaWf);

			// The derivation date is the record's entry date, while the creation date is the VO's
			// derivation date.
			dto.setFechaDerivacion(vo.getRegistro().getFechaEntrada());
			dto.setUsuarioDerivacion(usuarioBatch);
			dto.setMonedaOperacion(vo.getMonedaDelCobro().getSigno2());


			List<ClienteDto> clientes = MicOperacionMasivaRegistroDtoMapeador.map(vo.getRegistro().getClientesSiebel());
			CobroDebitoDto debito = null;
			CobroCreditoDto credito = null;
			CobroMedioDePagoDto medioPago = null;
			CobroTratamientoDiferenciaDto tratamiento = null;

			dto.setClientes(new HashSet<ClienteDto>());
			// Which parts get built depends on the record subtype: AplicarDeuda gives a debit and
			// a credit, Desistimiento a debit and a payment medium, Ganancias and Reintegro a
			// credit and a difference treatment. Any other subtype gets clients only.
			if (vo.getRegistro() instanceof ShvMasRegistroAplicarDeuda
					|| vo.getRegistro() instanceof ShvMasRegistroDesistimiento) {
				debito = MicOperacionMasivaRegistroDtoMapeador.map(new CobroDebitoDto(), vo.getRegistro());
			}
			if (vo.getRegistro() instanceof ShvMasRegistroAplicarDeuda
					|| vo.getRegistro() instanceof ShvMasRegistroGanancias
					|| vo.getRegistro() instanceof ShvMasRegistroReintegro) {
				credito = MicOperacionMasivaRegistroDtoMapeador.map(new CobroCreditoDto(), vo.getRegistro());
			}
			if (vo.getRegistro() instanceof ShvMasRegistroDesistimiento) {
				medioPago = MicOperacionMasivaRegistroDtoMapeador.map(new CobroMedioDePagoDto(), vo.getRegistro());

			}
			if (vo.getRegistro() instanceof ShvMasRegistroReintegro
					|| vo.getRegistro() instanceof ShvMasRegistroGanancias) {
				tratamiento = MicOperacionMasivaRegistroDtoMapeador.map(new CobroTratamientoDiferenciaDto(),
						vo.getRegistro());
			}


			// The client set is always created, even when empty, so the team lookup below can test
			// it without a null check.
			for (ClienteDto cli : clientes) {
				dto.getClientes().add(cli);
			}
			// Each collection is created only when its part exists, so a subtype that lacks a part
			// leaves that DTO collection as the DTO left it.
			if (!Validaciones.isObjectNull(debito)) {
				dto.setDebitos(new HashSet<CobroDebitoDto>());
				dto.getDebitos().add(debito);
			}
			if (!Validaciones.isObjectNull(credito)) {
				dto.setCreditos(new HashSet<CobroCreditoDto>());
				dto.getCreditos().add(credito);
			}
			if (!Validaciones.isObjectNull(medioPago)) {
				dto.setMedios(new HashSet<CobroMedioDePagoDto>());
				dto.getMedios().add(medioPago);
			}
			if (!Validaciones.isObjectNull(tratamiento)) {
				dto.setTratamientoDiferencia(tratamiento);

			}
			
			// Actualizo los datos del analista Team Comercial
			if (!dto.getClientes().isEmpty()) {
				
					// The commercial team analyst is looked up from the clients only when there is
					// at least one; a null result leaves both analyst fields unset.
					UsuarioLdapDto usuarioAnalistaTeamComercial = 
					this.teamComercialServicio.obtenerAnalistaTeamComercial(dto.getClientes());
					
					if(!Validaciones.isObjectNull(usuarioAnalistaTeamComercial)){
						dto.setNombreAnalistaTeamComercial(usuarioAnalistaTeamComercial.getNombreCompleto());
						dto.setIdAnalistaTeamComercial(usuarioAnalistaTeamComercial.getTuid());	
					}
			}

			// The DTO is mapped onto the model that already holds the sequence id, operation id
			// and parent id, and the mapped result replaces the local reference.
			modelo = (ShvCobEdCobro) defaultMapeador.map(dto, modelo);

			 // The DTO held at most one debit, so the first model debit is taken as its mapped
			 // copy and given the debit DTO's screen id as its reference; the same holds for the
			 // credit below.
			 if (!Validaciones.isObjectNull(modelo.getDebitos()) && !modelo.getDebitos().isEmpty() ){
				 ((ShvCobEdDebito) modelo.getDebitos().iterator().next())
				 .setIdDebitoReferencia(debito.getIdDebitoPantalla());
			 }
			 
			 if (!Validaciones.isObjectNull(modelo.getCreditos()) && !modelo.getCreditos().isEmpty() ){
				 ((ShvCobEdCredito)modelo.getCreditos().iterator().next())
				 .setIdCreditoReferencia(credito.getIdCreditoPantalla());
			 }
			
			modelo.setWorkflow(wf);
			// The total is recomputed from the mapped credits, payment media and difference
			// treatment.
			modelo.setImporteTotal(calcularImporteTotal(modelo));
			modelo.setImporteTotal(calcularImporteTotal(modelo));
			// The parent id is set again after mapping, so it equals the collection's own id
			// whatever the mapping wrote.
			modelo.setIdCobroPadre(modelo.getIdCobro());
			modelo.setUsuarioUltimaModificacion(usuarioBatch);
			modelo.setFechaUltimaModificacion(fechaWf);
			modelo.setIdOperacionMasiva(vo.getIdOperacionMasiva());

			// The saved instance returned by the DAO replaces the model, and its id is the
			// method's result.
			modelo = this.cobroOnlineDao.guardarCobro(modelo);
			return modelo.getIdCobro();

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}

	}


	/**
	 * Reloads the edited collection by id, completes it with the record's values, wraps all its
	 * parts in a single confirmed transaction, persists it and returns the collection id.
	 */
	@Override
	public Long generarCobroBatch(Long idCobro, ShvMasRegistro shvMasRegistroModelo)
			throws NegocioExcepcion {

		// Obtiene los datos base de la facturacion,
		// desde el editado y los mapea a un cobro batch
		ShvCobEdCobro shvCobEdCobro = null;
		try {
			// Only the load is inside this try, so a failed lookup becomes a NegocioExcepcion
			// before any conversion starts.
			shvCobEdCobro = this.cobroOnlineDao.buscarCobro(idCobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		ComponentesCobroBatch componentesCobroBatch = convertirCobroEnEdicionEnComponentesCobroBatch(shvCobEdCobro);
		
		// De acuerdo a la informacion disponible en el registro cargo los atributos
		// necesarios para facturas, tratamiento de intereses.
		
		if ( shvMasRegistroModelo instanceof ShvMasRegistroDesistimiento || 
				shvMasRegistroModelo instanceof ShvMasRegistroAplicarDeuda ) { 
			// Only the first invoice is completed. The debit used for the billing agreement is the
			// first one of the edited collection, so a collection with invoices is expected to
			// carry a debit.
			if (!componentesCobroBatch.getListaFacturas().isEmpty()) {
				ShvCobFacturaMic shvCobFacturaMic = ((ShvCobFacturaMic) componentesCobroBatch
						.getListaFacturas().get(0));
				ShvCobEdDebito debito = (ShvCobEdDebito) shvCobEdCobro
						.getDebitos().iterator().next();

				if (shvMasRegistroModelo instanceof ShvMasRegistroAplicarDeuda) {

					ShvMasRegistroAplicarDeuda shvMasRegistro = 
							(ShvMasRegistroAplicarDeuda) shvMasRegistroModelo;
					
					// This value date is replaced further down by the debit's put-to-collection
					// date, which is the value kept.
					shvCobFacturaMic.setFechaValor(shvMasRegistro.getFechaValorCobranza());
					
					// Each of the four interest amounts falls back to zero when the record leaves
					// it null, so the sums below never add a null.
					shvCobFacturaMic.setCobradorInteresesBonificadosNoRegulados(
							(!Validaciones.isObjectNull( 
									shvMasRegistro.getCobranzaApropiacionInteresesBonificadosNoRegulados()))?
							shvMasRegistro.getCobranzaApropiacionInteresesBonificadosNoRegulados():
								new BigDecimal(0));
					
					shvCobFacturaMic.setCobradorInteresesBonificadosRegulados(
							(!Validaciones.isObjectNull( 
									shvMasRegistro.getCobranzaApropiacionInteresesBonificadosRegulados()))?
							shvMasRegistro.getCobranzaApropiacionInteresesBonificadosRegulados():
								new BigDecimal(0));
					
					shvCobFacturaMic.setCobradorInteresesTrasladadosNoRegulados(
							(!Validaciones.isObjectNull( 
									shvMasRegistro.getCobranzaApropiacionInteresesTrasladadosNoRegulados()))?
							shvMasRegistro.getCobranzaApropiacionInteresesTrasladadosNoRegulados():
								new BigDecimal(0));
					
					shvCobFacturaMic.setCobradorInteresesTrasladadosRegulados(
							(!Validaciones.isObjectNull( 
									shvMasRegistro.getCobranzaApropiacionInteresesTrasladadosRegulados()))?
							shvMasRegistro.getCobranzaApropiacionInteresesTrasladadosRegulados():
								new BigDecimal(0));
					
					// Transferred interest is regulated plus non-regulated, and generated interest
					// is transferred plus both bonified amounts. For example, transferred 10 + 5 =
					// 15, then generated 15 + 3 + 2 = 20.
					shvCobFacturaMic.setCobradorInteresesTrasladados(
							shvCobFacturaMic.getCobradorInteresesTrasladadosRegulados().add(
									shvCobFacturaMic.getCobradorInteresesTrasladadosNoRegulados()));
					
					shvCobFacturaMic.setCobradorInteresesGenerados(
							shvCobFacturaMic.getCobradorInteresesTrasladados().add(
							shvCobFacturaMic.getCobradorInteresesBonificadosRegulados()).add(
							shvCobFacturaMic.getCobradorInteresesBonificadosNoRegulados()));
					
					shvCobFacturaMic.setFechaValor(shvMasRegistro.getDebitoImputadoGralFechaPuestaCobro());
					shvCobFacturaMic.setTipoPago(shvMasRegistro.getTipoOperacion());
					shvCobFacturaMic.setMensajeEstado(TipoMensajeEstadoEnum.OK.name());
					shvCobFacturaMic.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);;
					shvCobFacturaMic.setEstado(EstadoFacturaMedioPagoEnum.CONFIRMADA);

					shvCobFacturaMic.setQueHacerConIntereses(shvMasRegistro.getAccionSobreIntereses());
					// TM and TV both mean the interest is carried over: the transfer flag is SI,
					// and both the bonus percentage and the bonus amount are zero.
					if (TratamientoInteresesEnum.TM.equals(shvMasRegistro.getAccionSobreIntereses())
							|| TratamientoInteresesEnum.TV.equals(shvMasRegistro.getAccionSobreIntereses())) {
						shvCobFacturaMic.setTrasladarIntereses(SiNoEnum.SI);
						shvCobFacturaMic.setPorcentajeBonifIntereses(0);
						shvCobFacturaMic.setImporteBonificacionIntereses(BigDecimal.ZERO);
					} else {
						// For BV, a percentage below 100 switches the treatment to TC and keeps
						// the percentage, e.g. 40 gives TC at 40%. A null percentage or one of 100
						// or more keeps BV at 100%.
						if (TratamientoInteresesEnum.BV.equals(shvMasRegistro.getAccionSobreIntereses())) {

							if ( ( shvMasRegistro.getPorcentajeBonificacionIntereses() != null ) &&
									(shvMasRegistro.getPorcentajeBonificacionIntereses() < 100L) ) {
								shvCobFacturaMic.setQueHacerConIntereses(TratamientoInteresesEnum.TC);
								// The null check above guarantees a value here, so parseInt
								// receives its decimal text, e.g. 40L becomes "40" and then 40.
								shvCobFacturaMic.setPorcentajeBonifIntereses(Integer.parseInt( 
										(!Validaciones.isObjectNull(shvMasRegistro.getPorcentajeBonificacionIntereses()))?
												"" + shvMasRegistro.getPorcentajeBonificacionIntereses(): "0"));
								shvCobFacturaMic.setImporteBonificacionIntereses( 
										shvCobFacturaMic.getImporteBonificacionIntereses());
							} else {
								shvCobFacturaMic.setPorcentajeBonifIntereses(100);
								shvCobFacturaMic.setImporteBonificacionIntereses( 
										shvCobFacturaMic.getImporteBonificacionIntereses());
							}
						} else {
							// Any other action, including a null one, gets a zero bonus
							// percentage.
							shvCobFacturaMic.setPorcentajeBonifIntereses(0);
							shvCobFacturaMic.setImporteBonificacionIntereses( 
									shvCobFacturaMic.getImporteBonificacionIntereses());
						}
						// Every action other than TM and TV reaches this point, so none of them
						// transfers interest.
						shvCobFacturaMic.setTrasladarIntereses(SiNoEnum.NO);
						
						// The charge-transfer agreement is set only when the debit's agreement is
						// present and is not the literal text "null". An equal destination keeps
						// the debit's agreement; a different one keeps the debit's as the original
						// and uses the destination, or null when absent.
						if (!Validaciones.isNullEmptyOrDash(debito.getAcuerdoFacturacion())
								&&
								!"null".equals(debito.getAcuerdoFacturacion())) {
							if ( debito.getAcuerdoFacturacion().equals(
									shvMasRegistro.getAcuerdoFacturacionDestino())) {
								shvCobFacturaMic.setAcuerdoTrasladoCargo(debito.getAcuerdoFacturacion());
							} else {
								shvCobFacturaMic.setAcuerdoTrasladoCargoOriginal(debito.getAcuerdoFacturacion());
								shvCobFacturaMic.setAcuerdoTrasladoCargo(
										(shvMasRegistro.getAcuerdoFacturacionDestino()!=null)?
												shvMasRegistro.getAcuerdoFacturacionDestino().toString():null);
							}
							// The client for the transferred charge comes from the record's
							// general agreement client code whenever an agreement was present.
							shvCobFacturaMic.setIdClienteLegadoAcuerdoTrasladoCargo(shvMasRegistro.getAcuerdoGralCodigoCliente());
						}
					}
				
				} else {
					// A withdrawal record always pays the invoice in full, with no bonus and every
					// interest amount at zero.
					ShvMasRegistroDesistimiento shvMasRegistro = 
						(ShvMasRegistroDesistimiento) shvMasRegistroModelo;
					
					shvCobFacturaMic.setFechaValor(shvMasRegistro.getDebitoImputadoGralFechaPuestaCobro());
					shvCobFacturaMic.setTipoPago(TipoPagoEnum.PAGO_TOTAL);
					shvCobFacturaMic.setPorcentajeBonifIntereses(0);
					shvCobFacturaMic.setImporteBonificacionIntereses(BigDecimal.ZERO);
					shvCobFacturaMic.setCobradorInteresesGenerados(new BigDecimal(0));
					shvCobFacturaMic.setCobradorInteresesTrasladados(new BigDecimal(0));
					shvCobFacturaMic.setCobradorInteresesBonificadosNoRegulados(new BigDecimal(0));
					shvCobFacturaMic.setCobradorInteresesBonificadosRegulados(new BigDecimal(0));
					
					shvCobFacturaMic.setEstado(EstadoFacturaMedioPagoEnum.CONFIRMADA);
					shvCobFacturaMic.setMensajeEstado(TipoMensajeEstadoEnum.OK.name());
					shvCobFacturaMic.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);;
					
				}
			}
		}
		
		// Acumula los intereses bonificados y generados del reintegro en el tratamiento de diferencia
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())) {
			// For a refund record the bonified amount is non-regulated plus regulated, and the
			// generated amount adds both transferred parts to that sum. For example, 2 + 3 = 5
			// bonified, then 5 + 4 + 1 = 10 generated. A gains record changes neither amount.
			if (shvMasRegistroModelo instanceof ShvMasRegistroReintegro) {
				ShvMasRegistroReintegro shvMasRegistro = 
						(ShvMasRegistroReintegro) shvMasRegistroModelo;
				BigDecimal intereses = new BigDecimal(0);
				
				if (!Validaciones.isObjectNull(shvMasRegistro.getCobranzaCargoInteresesBonificadosNoRegulados())) {
					intereses = intereses.add(shvMasRegistro.getCobranzaCargoInteresesBonificadosNoRegulados());
				}
				if (!Validaciones.isObjectNull(shvMasRegistro.getCobranzaCargoInteresesBonificadosRegulados())) {
					intereses = intereses.add(shvMasRegistro.getCobranzaCargoInteresesBonificadosRegulados());
				}
				componentesCobroBatch.getTratamientoDiferencia().setCobradorInteresesBonificados(intereses);
				
				if (!Validaciones.isObjectNull(shvMasRegistro.getCobranzaCargoInteresesTrasladadosNoRegulados())) {
					intereses = intereses.add(shvMasRegistro.getCobranzaCargoInteresesTrasladadosNoRegulados());
				}
				if (!Validaciones.isObjectNull(shvMasRegistro.getCobranzaCargoInteresesTrasladadosRegulados())) {
					intereses = intereses.add(shvMasRegistro.getCobranzaCargoInteresesTrasladadosRegulados());
				}
				componentesCobroBatch.getTratamientoDiferencia().setCobradorInteresesGenerados(intereses);
			} else if (shvMasRegistroModelo instanceof ShvMasRegistroGanancias) {
			}
		}
		
		// The batch collection is assembled from the components before the transaction is built,
		// and the transaction is attached to its operation at the end.
		ShvCobCobro shvCobCobro = armarCobro(componentesCobroBatch);
		// A single transaction holds the invoice, the payment media and the difference treatment,
		// each linked back to it.
		ShvCobTransaccion shvCobTransaccion = new ShvCobTransaccion();
		
		// Only the first invoice joins the transaction, matching the single invoice completed
		// above.
		if (!componentesCobroBatch.getListaFacturas().isEmpty()){
			
			((ShvCobFactura)componentesCobroBatch.getListaFacturas().get(0))
			.setTransaccion(shvCobTransaccion);
			shvCobTransaccion.getShvCobFactura().add(componentesCobroBatch.getListaFacturas().get(0));
			shvCobTransaccion.setGrupo(0);
			shvCobTransaccion.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);
		}

		
		// Every payment medium is confirmed with an OK message and linked both ways to the
		// transaction.
		if (!componentesCobroBatch.getListaMediosDePago().isEmpty()){
			for (ShvCobMedioPago medio: componentesCobroBatch.getListaMediosDePago()) {
				medio.setEstado(EstadoFacturaMedioPagoEnum.CONFIRMADA);
				medio.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
				medio.setTransaccion(shvCobTransaccion);
				shvCobTransaccion.getShvCobMedioPago().add(medio);
			}
		}
		
		// The charge origin is worked out from the treatment, the first payment medium and the
		// operation id, so a collection with a difference treatment has to carry at least one
		// payment medium.
		if (!Validaciones.isObjectNull(componentesCobroBatch.getTratamientoDiferencia())){
			componentesCobroBatch.getTratamientoDiferencia().setTransaccion(shvCobTransaccion);
			
			componentesCobroBatch.setTratamientoDiferencia((ShvCobTratamientoDiferencia)
					calcularOrigenCargo(
							componentesCobroBatch.getTratamientoDiferencia(), 
							componentesCobroBatch.getListaMediosDePago().get(0), 
							componentesCobroBatch.getOperacion().getIdOperacion()));
			
			componentesCobroBatch.getTratamientoDiferencia().setEstado(EstadoFacturaMedioPagoEnum.CONFIRMADA);
			// For a gains record the treatment gets an OK message only when the credit-note
			// reference number is present; otherwise its message type is left as it was.
			if (shvMasRegistroModelo instanceof ShvMasRegistroGanancias) {
				ShvMasRegistroGanancias shv = (ShvMasRegistroGanancias) shvMasRegistroModelo; 
				if ( !Validaciones.isObjectNull(shv.getNumeroReferenciaNC()) ) {
					componentesCobroBatch.getTratamientoDiferencia()
					.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
				}
			} else {
				componentesCobroBatch.getTratamientoDiferencia().setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
			}
			
			shvCobTransaccion.getListaTratamientosDiferencias()
				.add(componentesCobroBatch.getTratamientoDiferencia());
			shvCobTransaccion.setGrupo(0);
			shvCobTransaccion.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);
		}
		// The transaction is always number 1 and, when it holds an invoice or a treatment, group 0
		// with automatic imputation; it is confirmed whatever it holds.
		shvCobTransaccion.setNumeroTransaccion(1);
		
		shvCobTransaccion.setOperacion(componentesCobroBatch.getOperacion());
		shvCobTransaccion.setTipoMensajeEstado(TipoMensajeEstadoEnum.OK);
		shvCobTransaccion.setEstadoProcesamiento(EstadoTransaccionEnum.CONFIRMADA);
		shvCobCobro.getOperacion().getTransacciones().add(shvCobTransaccion);
		
		// Interest treatment is updated on the assembled collection before it is persisted, so the
		// stored data includes it.
		this.cobroBatchServicio.actualizarTratamientoIntereses(shvCobCobro);
		
		try {
			// The accounting report receives the instance returned by the update, and a
			// persistence failure in either call becomes a NegocioExcepcion.
			shvCobCobro = this.cobroDao.modificar(shvCobCobro);	
			this.cobroBatchSoporteImputacionServicio.informarAContabilidadScard(shvCobCobro);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} 
		return shvCobCobro.getIdCobro();
	
	}
	
	/**
	 * The sum of every credit's amount to use, every other payment medium's amount and, only for a
	 * DEBITO_PROX_FAC treatment, the treatment amount. For example, credits 100 + 50, a medium of
	 * 30 and such a treatment of 20 give 200; with any other treatment type the total is 180.
	 */
	private BigDecimal calcularImporteTotal(ShvCobEdCobro edCobro) {
		BigDecimal importeTotal = BigDecimal.ZERO;
		for (ShvCobEdCredito credito : edCobro.getCreditos()) {
			importeTotal = importeTotal.add(credito.getImporteAUtilizar());
		}
		for (ShvCobEdOtrosMedioPago otroMedioPago : edCobro.getMediosPagos()) {
			importeTotal = importeTotal.add(otroMedioPago.getImporte());
		}
		if(!Validaciones.isObjectNull(edCobro.getTratamientoDiferencia()) 
				&&
				TipoTratamientoDiferenciaEnum.DEBITO_PROX_FAC.equals(
						edCobro.getTratamientoDiferencia().getTipoTratamientoDiferencia())) {
			importeTotal = importeTotal.add(edCobro.getTratamientoDiferencia().getImporte());
		}
		
		return importeTotal;
	}
}
