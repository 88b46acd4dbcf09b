package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.CobroJsonResponse;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * Payment collection controller.
 */
@Controller
public class CobroOnlineController extends Controlador {

	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;

	@RequestMapping("/cobro-detalle-aprobacion")
	public ModelAndView cobroDetalleAprobacion(HttpServletRequest request)
			throws Exception {
		final ModelAndView mv = new ModelAndView(
				"cobro/cobro-detalle-aprobacion");
		CobroDto cobroDto = new CobroDto();

		final UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");

		if (!Validaciones.isNullOrEmpty(request
				.getParameter("idOperacionRelacionada"))) {
			// Aca busco en base a un IdOperacion
			cobroDto = cobroOnlineServicio
					.buscarCobroPorIdOperacion(Utilidad.stringToBigDecimal(
							request.getParameter("idOperacionRelacionada"))
							.longValue());
			mv.addObject("volviendoA", request.getParameter("volver"));
		} else {
			if (!Validaciones.isNullOrEmpty(request.getParameter("idCobro"))) {
				cobroDto = cobroOnlineServicio.buscarCobro(Utilidad
						.stringToBigDecimal(request.getParameter("idCobro"))
						.longValue());
			}
		}
		mv.addObject("idLegajo", request.getParameter("idLeg"));
		mv.addObject("solapa", request.getParameter("solapa"));
		mv.addObject("idOperacionRelacionada",
				request.getParameter("idOperacionRelacionada"));
		mv.addObject("idDescobro", request.getParameter("idDescobro"));
		mv.addObject("idCobroFormatiado", cobroDto.getIdCobro());
		mv.addObject("idCobro", cobroDto.getIdCobro());
		mv.addObject("idCobroPadre", cobroDto.getIdCobroPadre());

		if (!(Validaciones.isObjectNull(cobroDto))) {

			if (!Validaciones.isNullOrEmpty(request
					.getParameter("vuelvoBandeja"))) {
				mv.addObject("vuelvoBandeja",
						request.getParameter("vuelvoBandeja"));
			}

			String volverAPantalla = request.getParameter("volverAPantalla");
			if (!Validaciones.isNullEmptyOrDash(volverAPantalla)
					&& "busquedaCobro".equals(volverAPantalla)) {
				mv.addObject("volverAPantalla", volverAPantalla);
			}

			// -Front-
			String idCobro = request.getParameter("idCobro");
			List<CobroDebitoDto> listaDebitos = cobroDto.getDebitos();
			for (CobroDebitoDto debito : listaDebitos) {
				cobroOnlineServicio.setearAtributosPorConsulta(debito, idCobro);
			}

			List<CobroCreditoDto> listaCreditos = cobroDto.getCreditos();
			for (CobroCreditoDto credito : listaCreditos) {
				cobroOnlineServicio.setearAtributosPorConsulta(credito, idCobro);
			}

			CobroJsonResponse cobroJsonResponse = cobroOnlineServicio
					.obtenerEstados(cobroDto.getIdCobro(), true, "",
							"|");

			cobroDto.setDebitos(cobroOnlineServicio
					.formatearImporteACobrar(cobroDto.getDebitos()));
			cobroDto.setCreditos(cobroOnlineServicio
					.formatearImportesCredito(cobroDto.getCreditos()));

			cobroDto.setDebitos(cobroOnlineServicio
					.formatearReclamoYMigradoEnOrigen(cobroDto.getDebitos()));

			cobroOnlineServicio
					.prepararDocumentosCapParaSuVisualizacion(cobroDto);

			mv.addObject("controlPaginacion", cobroDto.getControlPaginacion());
			// Busqueda
			mv.addObject("prevEmpresa", cobroDto.getEmpresa());
			mv.addObject("prevSegmento", cobroDto.getSegmento());
			mv.addObject("prevMonedaOperacion", MonedaEnum.getEnumBySigno2(
					cobroDto.getMonedaOperacion()).getDescripcion());

			// Cobro
			mv.addObject("nombreCompletoUsuario",
					cobroDto.getNombreAnalista());
			mv.addObject("prevCopropietario", cobroDto.getNombreCopropietario());
			mv.addObject("prevMotivo", cobroDto.getDescripcionMotivoCobro());
			mv.addObject("listaClientes", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getClientes())));
			mv.addObject("listaDebitos", Utilidad
					.guionesNull(new ArrayList<CobroDebitoDto>(cobroDto
							.getDebitos())));
			mv.addObject("idMotivoCobro", cobroDto.getIdMotivoCobro());
			mv.addObject("idOperacion", cobroDto.getIdOperacionFormateado());
			mv.addObject("listaCreditos", Utilidad
					.guionesNull(new ArrayList<CobroCreditoDto>(cobroDto
							.getCreditos())));
			mv.addObject("listaMediosPagos", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getMedios())));
			List<ComprobanteDto> comprobantes = new ArrayList<ComprobanteDto>(
					cobroDto.getListaComprobantes());

			String nombreArchivoOtrosDeb = "Archivo Importacion de Otros Debitos.";
			for (ComprobanteDto comprobante : cobroDto
					.getListaComprobanteOtrosDebito()) {

				if (nombreArchivoOtrosDeb.equals(comprobante
						.getDescripcionArchivo())) {
					comprobantes.add(comprobante);
				}
			}
			mv.addObject("listaComprobantes", comprobantes);

			mv.addObject("listaOtrosDebitos", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getOtrosDebitos())));
			if (Validaciones.isCollectionNotEmpty(cobroDto
					.getListaCodigoOperacionesExternas())) {
				mv.addObject(
						"listaCodigoOperacionesExterna",
						Utilidad.guionesNull(new ArrayList<>(
								cobroDto.getListaCodigoOperacionesExternas())));
			}
			// id referencia externa de la op
			mv.addObject("idReferencia", cobroDto.getTratamientoDiferencia()
					.getReferencia());

			// Comprobante referencia aplicacion manual
			mv.addObject("listaComprobanteAplicacionManual",
					cobroDto.getListaComprobanteAplicacionManual());

			mv.addObject("prevSumDebitos_p4", cobroDto.getMonedaOperacion()
					+ Utilidad.formatCurrency(
							cobroDto.getSumaImpDebitos().add(
									cobroDto.getSumaImpOtrosDebitos()), false,
							true));

			mv.addObject("prevSumCreditos_p4", cobroDto.getMonedaOperacion()
					+ Utilidad.formatCurrency(
							cobroDto.getSumaImpCreditos().add(
									cobroDto.getSumaImpMediosDePago()), false,
							true));

			mv.addObject(
					"prevTotal_p4",
					cobroDto.getMonedaOperacion()
							+ Utilidad.formatCurrency(cobroDto
									.getSumaImpDebitos()
									.add(cobroDto.getSumaImpOtrosDebitos())
									.subtract(
											cobroDto.getSumaImpCreditos().add(
													cobroDto
															.getSumaImpMediosDePago())),
									false, true));

			mv.addObject("prevSumInteresesTraslados", "$0,00");
			mv.addObject("prevSumInteresesBonificados", "$0,00");
			mv.addObject("prevSumInteresesReintegro", "$0,00");
			mv.addObject("prevSumInteresesTrasladosDolares", "U$S0,00");
			mv.addObject("prevSumInteresesBonificadosDolares", "U$S0,00");
			mv.addObject("prevSumInteresesReintegroDolares", "U$S0,00");

			if (!(Validaciones.isObjectNull(cobroDto
					.getTratamientoDiferencia()))) {

				if (!(Validaciones.isObjectNull(cobroDto
						.getTratamientoDiferencia()
						.getTipoTratamientoDiferencia()))) {

					mv.addObject(
							"selectEnvio",
							TipoTratamientoDiferenciaEnum.getEnumByName(
									cobroDto.getTratamientoDiferencia()
											.getTipoTratamientoDiferencia())
									.getDescripcion());
				} else {

					mv.addObject("selectEnvio", null);
				}

				mv.addObject("tramReintInput", cobroDto
						.getTratamientoDiferencia().getNumeroTramiteReintegro());

				if (!Validaciones
						.isNullOrEmpty(cobroDto.getTratamientoDiferencia()
								.getFechaAltaTramiteReintegro())) {
					String[] split = cobroDto.getTratamientoDiferencia()
							.getFechaAltaTramiteReintegro().split(" ");
					mv.addObject("fechaAltaTramReint", split[0]);
				}

				if (!(Validaciones.isObjectNull(cobroDto
						.getTratamientoDiferencia().getSistemaDestino()))) {

					mv.addObject(
							"selectSistDestino",
							SistemaEnum.getEnumByDescripcionCorta(
									cobroDto.getTratamientoDiferencia()
											.getSistemaDestino())
									.getDescripcion());
				} else {

					mv.addObject("selectSistDestino", null);
				}

				mv.addObject("lineaInput", cobroDto
						.getTratamientoDiferencia().getLinea());
				mv.addObject("acuerdoFactInput", cobroDto
						.getTratamientoDiferencia().getAcuerdoFacturacion());
				mv.addObject("estadoAcuerdoFaturacion", cobroDto
						.getTratamientoDiferencia()
						.getEstadoAcuerdoFacturacion());

			}

			String observacionAnterior = cobroOnlineServicio
					.obtenerObservacionHistorialYObservacionTarea(cobroDto);
			if (!Validaciones.isNullOrEmpty(observacionAnterior)) {
				observacionAnterior = Utilidad
						.formateadoVista(observacionAnterior);
			}
			mv.addObject("idOperacionMasiva", cobroDto.getIdOperacionMasiva());
			mv.addObject("nombreArchivo", request.getParameter("nombreArchivo"));

			// Esto es para que cuando hagas volver, solo te lleve un paso atras
			// en vez de volver en todos
			if (!(Validaciones.isNullOrEmpty(request.getParameter("goBack")))) {
				userSesion.getRetorno().remove(0);
				mv.addObject("idVolver", userSesion.getRetorno().get(0));
			} else {
				// El volver lo manejo con sesion y con la lista de retorno
				// del UsuarioSesion.
				if (!(Validaciones.isNullOrEmpty(request.getParameter("volver")))) {
					if (!((String) userSesion.getRetorno().get(0)).equals(request
							.getParameter("volver"))) {
						userSesion.getRetorno().add(0,
								request.getParameter("volver"));
						mv.addObject("idVolver",
								request.getParameter("volver"));
					} else {
						mv.addObject("idVolver",
								request.getParameter("volver"));
					}
				}
			}
			if ("A".equals(request.getParameter("opcion"))) {
				mv.addObject("esPantallaDetalle", false);
				mv.addObject("detalleDoAprobacionA", "A");
			} else {
				mv.addObject("detalleDoAprobacionA", "D");
				mv.addObject("esPantallaDetalle", true);
			}
			mv.addObject("prevObservTextAnterior", observacionAnterior);
			mv.addObject("prevObservText2", cobroDto.getObservacionFormateado());
			if (!Validaciones.isNullEmptyOrDash(observacionAnterior)) {
				mv.addObject("mostrarObservTextAnterior", true);
			}
			// ESTADO BACKEND
			mv.addObject("estadoCobro", cobroJsonResponse.getEstado()
					.getEstadoDescripcion());

			mv.addObject("marcaEstado", cobroJsonResponse.getEstado()
					.getMarcaDescripcion());
			mv.addObject("monedaOperacion", cobroDto.getMonedaOperacion());

			mv.addObject("mostrarBtnCartaYResumen", cobroOnlineServicio.mostrarBtnGenerarCartayResumen(cobroDto));
			mv.addObject("mostrarBtnResumen", cobroOnlineServicio.mostrarBtnGenerarResumen(cobroDto));
		}
		return mv;
	}

	@RequestMapping("/cobro-confirmar-aplicacion-manual")
	public ModelAndView cobroManualAprobacion(HttpServletRequest request)
			throws Exception {
		final ModelAndView mv = new ModelAndView(
				"cobro/cobro-confirmar-aplicacion-manual");
		CobroDto cobroDto = new CobroDto();

		final UsuarioSesion userSesion = (UsuarioSesion) request.getSession()
				.getAttribute("loginUser");

		if (!Validaciones.isNullOrEmpty(request
				.getParameter("idOperacionRelacionada"))) {
			// Aca busco en base a un IdOperacion
			cobroDto = cobroOnlineServicio
					.buscarCobroPorIdOperacion(Utilidad.stringToBigDecimal(
							request.getParameter("idOperacionRelacionada"))
							.longValue());
			mv.addObject("volviendoA", request.getParameter("volver"));
		} else {
			if (!Validaciones.isNullOrEmpty(request.getParameter("idCobro"))) {
				cobroDto = cobroOnlineServicio.buscarCobro(Utilidad
						.stringToBigDecimal(request.getParameter("idCobro"))
						.longValue());
			}
		}

		mv.addObject("idLegajo", request.getParameter("idLeg"));
		mv.addObject("solapa", request.getParameter("solapa"));
		mv.addObject("idOperacionRelacionada",
				request.getParameter("idOperacionRelacionada"));
		mv.addObject("sistema", request.getParameter("sistema"));
		mv.addObject("sociedad", request.getParameter("sociedad"));
		mv.addObject("idDescobro", request.getParameter("idDescobro"));
		mv.addObject("idCobroFormatiado", cobroDto.getIdCobro());
		mv.addObject("idCobro", cobroDto.getIdCobro());
		mv.addObject("idCobroPadre", cobroDto.getIdCobroPadre());
		if (Validaciones.isCollectionNotEmpty(cobroDto
				.getListaCodigoOperacionesExternas())) {
			mv.addObject(
					"listaCodigoOperacionesExterna",
					Utilidad.guionesNull(new ArrayList<>(
							cobroDto.getListaCodigoOperacionesExternas())));
		}

		if (!(Validaciones.isObjectNull(cobroDto))) {

			if (!Validaciones.isNullOrEmpty(request
					.getParameter("vuelvoBandeja"))) {
				mv.addObject("vuelvoBandeja",
						request.getParameter("vuelvoBandeja"));
			}

			String volverAPantalla = request.getParameter("volverAPantalla");
			if (!Validaciones.isNullEmptyOrDash(volverAPantalla)
					&& "busquedaCobro".equals(volverAPantalla)) {
				mv.addObject("volverAPantalla", volverAPantalla);
			}

			// -Front-
			String idCobro = request.getParameter("idCobro");
			if (!(Validaciones.isObjectNull(cobroDto.getDebitos()))) {
				List<CobroDebitoDto> listaDebitos = cobroDto.getDebitos();

				for (CobroDebitoDto debito : listaDebitos) {
					cobroOnlineServicio.setearAtributosPorConsulta(debito,
							idCobro);
				}
			}

			if (!(Validaciones.isObjectNull(cobroDto.getCreditos()))) {
				List<CobroCreditoDto> listaCreditos = cobroDto.getCreditos();

				for (CobroCreditoDto credito : listaCreditos) {
					cobroOnlineServicio.setearAtributosPorConsulta(credito,
							idCobro);
				}
			}

			CobroJsonResponse cobroJsonResponse = cobroOnlineServicio
					.obtenerEstados(cobroDto.getIdCobro(), true, "",
							"|");

			cobroDto.setDebitos(cobroOnlineServicio
					.formatearImporteACobrar(cobroDto.getDebitos()));
			cobroDto.setCreditos(cobroOnlineServicio
					.formatearImportesCredito(cobroDto.getCreditos()));

			cobroDto.setDebitos(cobroOnlineServicio
					.formatearReclamoYMigradoEnOrigen(cobroDto.getDebitos()));

			cobroOnlineServicio
					.prepararDocumentosCapParaSuVisualizacion(cobroDto);

			mv.addObject("controlPaginacion", cobroDto.getControlPaginacion());
			// Busqueda
			mv.addObject("prevEmpresa", cobroDto.getEmpresa());
			mv.addObject("prevSegmento", cobroDto.getSegmento());
			mv.addObject("prevMonedaOperacion", MonedaEnum.getEnumBySigno2(
					cobroDto.getMonedaOperacion()).getDescripcion());

			// Cobro
			mv.addObject("nombreCompletoUsuario",
					cobroDto.getNombreAnalista());
			mv.addObject("prevCopropietario", cobroDto.getNombreCopropietario());
			mv.addObject("prevMotivo", cobroDto.getDescripcionMotivoCobro());
			mv.addObject("listaClientes", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getClientes())));
			mv.addObject("listaDebitos", Utilidad
					.guionesNull(new ArrayList<CobroDebitoDto>(cobroDto
							.getDebitos())));
			mv.addObject("idMotivoCobro", cobroDto.getIdMotivoCobro());
			mv.addObject("idOperacion", cobroDto.getIdOperacionFormateado());
			mv.addObject("listaCreditos", Utilidad
					.guionesNull(new ArrayList<CobroCreditoDto>(cobroDto
							.getCreditos())));
			mv.addObject("listaMediosPagos", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getMedios())));
			List<ComprobanteDto> comprobantes = new ArrayList<ComprobanteDto>(
					cobroDto.getListaComprobantes());

			String nombreArchivoOtrosDeb = "Archivo Importacion de Otros Debitos.";
			for (ComprobanteDto comprobante : cobroDto
					.getListaComprobanteOtrosDebito()) {

				if (nombreArchivoOtrosDeb.equals(comprobante
						.getDescripcionArchivo())) {
					comprobantes.add(comprobante);
				}
			}

			mv.addObject("listaComprobantes", comprobantes);

			mv.addObject("listaComprobanteAplicacionManual",
					cobroDto.getListaComprobanteAplicacionManual());

			mv.addObject("listaOtrosDebitos", Utilidad
					.guionesNull(new ArrayList<>(cobroDto
							.getOtrosDebitos())));

			mv.addObject("prevSumDebitos_p4", cobroDto.getMonedaOperacion()
					+ Utilidad.formatCurrency(
							cobroDto.getSumaImpDebitos().add(
									cobroDto.getSumaImpOtrosDebitos()), false,
							true));

			mv.addObject("prevSumCreditos_p4", cobroDto.getMonedaOperacion()
					+ Utilidad.formatCurrency(
							cobroDto.getSumaImpCreditos().add(
									cobroDto.getSumaImpMediosDePago()), false,
							true));

			mv.addObject(
					"prevTotal_p4",
					cobroDto.getMonedaOperacion()
							+ Utilidad.formatCurrency(cobroDto
									.getSumaImpDebitos()
									.add(cobroDto.getSumaImpOtrosDebitos())
									.subtract(
											cobroDto.getSumaImpCreditos().add(
													cobroDto
															.getSumaImpMediosDePago())),
									false, true));

			mv.addObject("prevSumInteresesTraslados", "$0,00");
			mv.addObject("prevSumInteresesBonificados", "$0,00");
			mv.addObject("prevSumInteresesReintegro", "$0,00");
			mv.addObject("prevSumInteresesTrasladosDolares", "U$S0,00");
			mv.addObject("prevSumInteresesBonificadosDolares", "U$S0,00");
			mv.addObject("prevSumInteresesReintegroDolares", "U$S0,00");

			if (!(Validaciones.isObjectNull(cobroDto
					.getTratamientoDiferencia()))) {

				if (!(Validaciones.isObjectNull(cobroDto
						.getTratamientoDiferencia()
						.getTipoTratamientoDiferencia()))) {

					mv.addObject(
							"selectEnvio",
							TipoTratamientoDiferenciaEnum.getEnumByName(
									cobroDto.getTratamientoDiferencia()
											.getTipoTratamientoDiferencia())
									.getDescripcion());
				} else {

					mv.addObject("selectEnvio", null);
				}

				if (!(Validaciones.isObjectNull(cobroDto
						.getTratamientoDiferencia().getSistemaDestino()))) {

					mv.addObject(
							"selectSistDestino",
							SistemaEnum.getEnumByDescripcionCorta(
									cobroDto.getTratamientoDiferencia()
											.getSistemaDestino())
									.getDescripcion());
				} else {

					mv.addObject("selectSistDestino", null);
				}

				mv.addObject("idReferencia", cobroDto
						.getTratamientoDiferencia().getReferencia());

			}

			String observacionAnterior = cobroOnlineServicio
					.obtenerObseHistorial(cobroDto, null);
			if (!Validaciones.isNullOrEmpty(observacionAnterior)) {
				observacionAnterior = Utilidad
						.formateadoVista(observacionAnterior);
			}
			mv.addObject("idOperacionMasiva", cobroDto.getIdOperacionMasiva());
			mv.addObject("nombreArchivo", request.getParameter("nombreArchivo"));

			// Esto es para que cuando hagas volver, solo te lleve un paso atras
			// en vez de volver en todos
			if (!(Validaciones.isNullOrEmpty(request.getParameter("goBack")))) {
				userSesion.getRetorno().remove(0);
				mv.addObject("idVolver", userSesion.getRetorno().get(0));
			} else {
				// El volver lo manejo con sesion y con la lista de retorno
				// del UsuarioSesion.
				if (!(Validaciones.isNullOrEmpty(request.getParameter("volver")))) {
					if (!((String) userSesion.getRetorno().get(0)).equals(request
							.getParameter("volver"))) {
						userSesion.getRetorno().add(0,
								request.getParameter("volver"));
						mv.addObject("idVolver",
								request.getParameter("volver"));
					} else {
						mv.addObject("idVolver",
								request.getParameter("volver"));
					}
				}
			}

			if ("A".equals(request.getParameter("opcion"))) {
				mv.addObject("esPantallaDetalle", false);
				mv.addObject("detalleDoAprobacionA", "A");
			} else {
				mv.addObject("detalleDoAprobacionA", "D");
				mv.addObject("esPantallaDetalle", true);
			}
			mv.addObject("prevObservText2", cobroDto.getObservacionFormateado());

			// ESTADO BACKEND
			mv.addObject("estadoCobro", cobroJsonResponse.getEstado()
					.getEstadoDescripcion());

			mv.addObject("marcaEstado", cobroJsonResponse.getEstado()
					.getMarcaDescripcion());
			mv.addObject("monedaOperacion", cobroDto.getMonedaOperacion());

			mv.addObject("mostrarBtnCartaYResumen", cobroOnlineServicio.mostrarBtnGenerarCartayResumen(cobroDto));
			mv.addObject("mostrarBtnResumen", cobroOnlineServicio.mostrarBtnGenerarResumen(cobroDto));
		}
		return mv;
	}

}
