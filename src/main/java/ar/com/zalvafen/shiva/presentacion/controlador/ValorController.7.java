package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class ValorController extends Controlador {
	
 /**
  * Ids of the three boleta deposit types. For these types the modification handlers query with
  * esConciliable "S"; every other type uses "N".
  */
 private static final String VALOR_PARA_BOLETA_CHEQUE = TipoValorEnum.BOLETA_DEPOSITO_CHEQUE.getIdTipoValorString();
 private static final String VALOR_PARA_BOLETA_CHEQUE_PD = TipoValorEnum.BOLETA_DEPOSITO_CHEQUE_DIFERIDO.getIdTipoValorString();
 private static final String VALOR_PARA_BOLETA_EFECTIVO = TipoValorEnum.BOLETA_DEPOSITO_EFECTIVO.getIdTipoValorString();
 
 
  	
 
	@RequestMapping("/seleccionoAcuerdoValor")
	public ModelAndView seleccionoAcuerdo(final HttpServletRequest request, @ModelAttribute("valoresDto") ValoresDto  boletaConValoresDto) throws Exception {
			
		// The user is read from the "loginUser" session attribute and cast to UsuarioSesion.
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
		// The shared step returns the same ModelAndView. The view name is set again afterwards, so
		// this endpoint always renders the creation page.
		mv = seleccionoAcuerdoGlobal(boletaConValoresDto, userSesion, mv );
		mv.setViewName("valor/valores-boletas-alta");
		this.validarCheckGenerarConstancia(boletaConValoresDto, mv);
		return mv;

	}
	
	@RequestMapping("/seleccionoBancoValor")
	public ModelAndView seleccionoBanco(final HttpServletRequest request, @ModelAttribute("valoresDto") ValoresDto boletaConValoresDto) throws Exception {
	
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
		// The creation page always asks for conciliable data ("S"). The modification handlers
		// derive the flag from the value type instead.
		mv = seleccionoBancoGlobal(boletaConValoresDto, userSesion, mv, "S");
		mv.setViewName("valor/valores-boletas-alta");
		return mv;
		
	}
	
	@RequestMapping("/seleccionoCuentaValor")
	public ModelAndView seleccionoCuenta(final HttpServletRequest request, @ModelAttribute("valoresDto") ValoresDto boletaConValoresDto) throws Exception {
		
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
		ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
		mv = seleccionoCuentaGlobal(boletaConValoresDto, userSesion, mv, "S");
		mv.setViewName("valor/valores-boletas-alta");
		return mv;
				
	}
	
	
	/**
	 * Reloads the acuerdo and cuenta combos for the selected bank. A previous cuenta or acuerdo is
	 * kept only if it still appears in the new lists; otherwise it stays empty.
	 */
	public ModelAndView seleccionoBancoGlobal(ValoresDto boletaConValoresDto,
																				UsuarioSesion userSesion, 
																				ModelAndView mv, 
																				String esConciliable) throws Exception {
				
		ValorDto boletaConValorDto = boletaConValoresDto.getValorDto();
		// The previous selections are saved before clearing, so they can be restored after the new
		// lists are matched.
		String idNroCuentaAux = boletaConValorDto.getIdNroCuenta();
	
		String idAcuerdoAux = boletaConValorDto.getIdAcuerdo();
		
		boletaConValorDto.setIdNroCuenta("");
		boletaConValorDto.setIdAcuerdo("");
		
		// Called after the dependent ids are cleared, so it sees the dto without the old cuenta
		// and acuerdo.
		this.enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);

		// With no bank selected, no acuerdo or cuenta lists are added, and both ids remain empty.
		if (!Validaciones.isNullOrEmpty(boletaConValorDto.getIdBancoDeposito())) {
			
			List<ShvParamBancoCuenta> listaCuentas = combosServicio
					.listarCuentaPorIdBanco(boletaConValorDto.getIdBancoDeposito(), esConciliable);
			List<ShvParamAcuerdo> listaAcuerdo = combosServicio
					.listarAcuerdoNoConciliablePorIdBanco(boletaConValorDto.getIdBancoDeposito(), esConciliable);

			mv.addObject("acuerdos" , listaAcuerdo);			
			mv.addObject("cuentas" , listaCuentas);
			if ( Validaciones.isCollectionNotEmpty(listaAcuerdo)) {
				for(ShvParamAcuerdo shvParamAcuerdo : listaAcuerdo) {
					// Ids are compared as strings because the dto keeps them as text. For example,
					// a saved "12" matches an acuerdo whose getIdAcuerdo() is 12.
					if (idAcuerdoAux.equals(String.valueOf(shvParamAcuerdo.getIdAcuerdo())))
						boletaConValorDto.setIdAcuerdo(idAcuerdoAux);
				}	
				// With a single option, the combo flag is false; with several, it is true. An
				// empty list also gives false.
				if (listaAcuerdo.size()==1)
					boletaConValorDto.setComboAcuerdo(false);
				else
					boletaConValorDto.setComboAcuerdo(true);
			}	else {	
				boletaConValorDto.setComboAcuerdo(false);
			}
			
			if ( Validaciones.isCollectionNotEmpty(listaCuentas)) {
				for(ShvParamBancoCuenta shvParamBancoCuenta : listaCuentas) {
					if (idNroCuentaAux.equals(String.valueOf( shvParamBancoCuenta.getIdBancoCuenta())))
						boletaConValorDto.setIdNroCuenta(idNroCuentaAux);
				}	
				if (listaCuentas.size()==1)
					boletaConValorDto.setComboCuenta(false);
				else
					boletaConValorDto.setComboCuenta(true);
			}	else {	
				boletaConValorDto.setComboCuenta(false);
			}
			
		}
		
		this.cargarCopropietario(mv, boletaConValorDto);
		this.cargarClienteSiebelConFormato(mv, userSesion);
		boletaConValoresDto.setValorDto(boletaConValorDto);
		mv.addObject("valoresDto", boletaConValoresDto );
		return mv;
	}
	
	
	/**
	 * A cuenta determines at most one acuerdo and one bank, so both are looked up directly instead
	 * of being offered as lists.
	 */
	public ModelAndView seleccionoCuentaGlobal(ValoresDto boletaConValoresDto,
																						 UsuarioSesion userSesion,
																						 ModelAndView mv,
																						 String esConciliable) throws Exception {
		
		ValorDto boletaConValorDto = boletaConValoresDto.getValorDto();
		
		// Cleared first so that when a lookup returns null, the bank or acuerdo stays empty
		// instead of keeping a stale value.
		boletaConValorDto.setIdBancoDeposito("");
		boletaConValorDto.setIdAcuerdo("");
		
		this.enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);

		ShvParamBanco listaBanco = null;
		if (!Validaciones.isNullOrEmpty(boletaConValorDto.getIdNroCuenta())) {
			
			ShvParamAcuerdo listaAcuerdo = combosServicio
					.buscarAcuerdoNoConciliablesYconciliablesPorIdCuenta(boletaConValorDto.getIdNroCuenta(), esConciliable);
			
			 listaBanco = combosServicio
					.buscarBancoPorIdCuenta(boletaConValorDto.getIdNroCuenta());

			
			if (!Validaciones.isObjectNull(listaAcuerdo)) {
					boletaConValorDto.setIdAcuerdo(String.valueOf(listaAcuerdo.getIdAcuerdo()));
			}
			
			if (!Validaciones.isObjectNull(listaBanco)) {
					boletaConValorDto.setIdBancoDeposito(String.valueOf(listaBanco.getIdBanco()));
			}		
			
		}
		
		this.cargarCopropietario(mv, boletaConValorDto);
		this.cargarClienteSiebelConFormato(mv, userSesion);
		
		boletaConValoresDto.setValorDto(boletaConValorDto);
		mv.addObject("valoresDto", boletaConValoresDto );
			return mv;
	}
	
	
		/**
		 * Mirror of seleccionoBancoGlobal driven by the acuerdo. It reloads the bank and cuenta
		 * lists and keeps the previous bank or cuenta only if it is still listed.
		 */
		public ModelAndView seleccionoAcuerdoGlobal(ValoresDto valoresDto, UsuarioSesion userSesion, ModelAndView mv) throws Exception {

			ValorDto valorDto = valoresDto.getValorDto();
			String idNroCuentaAux = valorDto.getIdNroCuenta();
			
			String idBancoDepositoAux = valorDto.getIdBancoDeposito();
			valorDto.setIdNroCuenta("");
			valorDto.setIdBancoDeposito("");
			
			this.enviarListasCombosAlCargar(mv, userSesion, valorDto);
			
			// Without an acuerdo, no bank or cuenta lists are added, and both ids remain empty.
			if (!Validaciones.isNullOrEmpty(valorDto.getIdAcuerdo())) {
				
				List<ShvParamBanco> listaBanco = combosServicio
						.actualizarBancoPorIdAcuerdo(valorDto.getIdAcuerdo());

				
				List<ShvParamBancoCuenta> listaCuentas = combosServicio
						.actualizarCuentaPorAcuerdo(valorDto.getIdAcuerdo());

				mv.addObject("bancos" , listaBanco);			
				mv.addObject("cuentas" , listaCuentas);
				
				if (Validaciones.isCollectionNotEmpty(listaBanco)) {						
					for(ShvParamBanco shvParamBanco : listaBanco) {
						if (idBancoDepositoAux.equals(String.valueOf(shvParamBanco.getIdBanco())))
							valorDto.setIdBancoDeposito(idBancoDepositoAux);
					}	
					if (listaBanco.size()==1)
						valorDto.setComboBanco(false);
					else
						valorDto.setComboBanco(true);
				}	else {	
					valorDto.setComboBanco(false);
				}
				
				if ( Validaciones.isCollectionNotEmpty(listaCuentas)) {
					for(ShvParamBancoCuenta shvParamBancoCuenta : listaCuentas) {
						if (idNroCuentaAux.equals(String.valueOf(shvParamBancoCuenta.getIdBancoCuenta())))
							valorDto.setIdNroCuenta(idNroCuentaAux);
					}	
					if (listaCuentas.size()==1)
						valorDto.setComboCuenta(false);
					else
						valorDto.setComboCuenta(true);
				}	else {	
					valorDto.setComboCuenta(false);
				}
				
					
			}
			
			
			this.cargarCopropietario(mv, valorDto);		
			this.cargarClienteSiebelConFormato(mv, userSesion);
			valoresDto.setValorDto(valorDto);
			mv.addObject("valoresDto",valoresDto );			
			return mv;
		}
		
		
		/**
		 * Same cascade as seleccionoAcuerdoGlobal, but it binds a single ValorDto and renders the
		 * modification page.
		 */
		@RequestMapping("/seleccionoAcuerdoValorModificacion")
		public ModelAndView seleccionoAcuerdoModificacion(final HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto) throws Exception {

			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			
			ModelAndView mv = new ModelAndView("valor/valores-modificacion");

				// Dates on the bound dto are cleared before anything else is processed.
				this.limpiarFechas(valorDto);
			
			String idNroCuentaAux = valorDto.getIdNroCuenta();
			
			String idBancoDepositoAux = valorDto.getIdBancoDeposito();
			valorDto.setIdNroCuenta("");
			valorDto.setIdBancoDeposito("");
			
			this.enviarListasCombosAlCargar(mv, userSesion, valorDto);
			if (!Validaciones.isNullOrEmpty(valorDto.getIdAcuerdo())) {
				
				List<ShvParamBanco> listaBanco = combosServicio
						.actualizarBancoPorIdAcuerdo(valorDto.getIdAcuerdo());
				List<ShvParamBancoCuenta> listaCuentas = combosServicio
						.actualizarCuentaPorAcuerdo(valorDto.getIdAcuerdo());

				mv.addObject("bancos" , listaBanco);			
				mv.addObject("cuentas" , listaCuentas);
				
				if (Validaciones.isCollectionNotEmpty(listaBanco)) {						
					for(ShvParamBanco shvParamBanco : listaBanco) {
						if (idBancoDepositoAux.equals(String.valueOf(shvParamBanco.getIdBanco())))
							valorDto.setIdBancoDeposito(idBancoDepositoAux);
					}	
					if (listaBanco.size()==1)
						valorDto.setComboBanco(false);
					else
						valorDto.setComboBanco(true);
				}	else {	
					valorDto.setComboBanco(false);
				}
				
				if ( Validaciones.isCollectionNotEmpty(listaCuentas)) {
					for(ShvParamBancoCuenta shvParamBancoCuenta : listaCuentas) {
						if (idNroCuentaAux.equals(String.valueOf(shvParamBancoCuenta.getIdBancoCuenta())))
							valorDto.setIdNroCuenta(idNroCuentaAux);
					}	
					if (listaCuentas.size()==1)
						valorDto.setComboCuenta(false);
					else
						valorDto.setComboCuenta(true);
				}	else {	
					valorDto.setComboCuenta(false);
				}
				
					
			}
			
			
			this.cargarCopropietario(mv, valorDto);			
			this.cargarClienteSiebelConFormato(mv, userSesion);
			mv.addObject("valorDto",valorDto );
			// The modification page is always rendered with imprimibleArchivo false.
			mv.addObject("imprimibleArchivo",false );
			

			return mv;
		}
		
		
		@RequestMapping("/seleccionoBancoValorModificacion")
		public ModelAndView seleccionoBancoModificacion(final HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto) throws Exception {
				
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			
			ModelAndView mv = new ModelAndView("valor/valores-modificacion");

				this.limpiarFechas(valorDto);
			
			// Conciliable is "S" only for cheque, deferred cheque and cash deposit boletas. Any
			// other type, including a null one, gives "N".
			String tipoValor = valorDto.getIdTipoValor();
			String esConciliable;
			if(VALOR_PARA_BOLETA_CHEQUE.equals(tipoValor)
					|| VALOR_PARA_BOLETA_CHEQUE_PD.equals(tipoValor)
					|| VALOR_PARA_BOLETA_EFECTIVO.equals(tipoValor))
					esConciliable = "S";
			else esConciliable = "N";
				
			// The previous cuenta and acuerdo are saved before clearing, so they can be restored
			// if the new bank still offers them.
			String idNroCuentaAux = valorDto.getIdNroCuenta();
			
			String idAcuerdoAux = valorDto.getIdAcuerdo();
			valorDto.setIdNroCuenta("");
			valorDto.setIdAcuerdo("");
			
			this.enviarListasCombosAlCargar(mv, userSesion, valorDto);
			
			if (!Validaciones.isNullOrEmpty(valorDto.getIdBancoDeposito())) {
				
				List<ShvParamBancoCuenta> listaCuentas = combosServicio
						.listarCuentaPorIdBanco(valorDto.getIdBancoDeposito(), esConciliable);
				List<ShvParamAcuerdo> listaAcuerdo = combosServicio
						.listarAcuerdoNoConciliablePorIdBanco(valorDto.getIdBancoDeposito(), esConciliable);

				mv.addObject("acuerdos" , listaAcuerdo);			
				mv.addObject("cuentas" , listaCuentas);
				
				if ( Validaciones.isCollectionNotEmpty(listaAcuerdo)) {
					for(ShvParamAcuerdo shvParamAcuerdo : listaAcuerdo) {
						if (idAcuerdoAux.equals(String.valueOf(shvParamAcuerdo.getIdAcuerdo())))
							valorDto.setIdAcuerdo(idAcuerdoAux);
					}	
					if (listaAcuerdo.size()==1)
						valorDto.setComboAcuerdo(false);
					else
						valorDto.setComboAcuerdo(true);
				}	else {	
					valorDto.setComboAcuerdo(false);
				}
				
				if ( Validaciones.isCollectionNotEmpty(listaCuentas)) {
					for(ShvParamBancoCuenta shvParamBancoCuenta : listaCuentas) {
						if (idNroCuentaAux.equals(String.valueOf( shvParamBancoCuenta.getIdBancoCuenta())))
							valorDto.setIdNroCuenta(idNroCuentaAux);
					}	
					if (listaCuentas.size()==1)
						valorDto.setComboCuenta(false);
					else
						valorDto.setComboCuenta(true);
				}	else {	
					valorDto.setComboCuenta(false);
				}
				
			}
			
			this.cargarCopropietario(mv, valorDto);	
			this.cargarClienteSiebelConFormato(mv, userSesion);
			mv.addObject("valorDto",valorDto );
			mv.addObject("imprimibleArchivo",false );

					
			return mv;
		}
		
		
		
		@RequestMapping("/seleccionoCuentaValorModificacion")
		public ModelAndView seleccionoCuentaModificacion(final HttpServletRequest request, @ModelAttribute("valorDto") ValorDto valorDto)  throws Exception {
			
			UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
			
			ModelAndView mv = new ModelAndView("valor/valores-modificacion");

			this.limpiarFechas(valorDto);
			
			String tipoValor = valorDto.getIdTipoValor();
			String esConciliable;
			if(VALOR_PARA_BOLETA_CHEQUE.equals(tipoValor)
					|| VALOR_PARA_BOLETA_CHEQUE_PD.equals(tipoValor)
					|| VALOR_PARA_BOLETA_EFECTIVO.equals(tipoValor))
					esConciliable = "S";
			else esConciliable = "N";
				

			// Only the bank and acuerdo are cleared; the chosen cuenta drives the lookups below.
			valorDto.setIdBancoDeposito("");
			valorDto.setIdAcuerdo("");
			
			this.enviarListasCombosAlCargar(mv, userSesion, valorDto);
			
			ShvParamBanco listaBanco = null;
			
			if (!Validaciones.isNullOrEmpty(valorDto.getIdNroCuenta())) {
				
				ShvParamAcuerdo listaAcuerdo = combosServicio
						.buscarAcuerdoNoConciliablesYconciliablesPorIdCuenta(valorDto.getIdNroCuenta(), esConciliable);
				
				listaBanco = combosServicio.buscarBancoPorIdCuenta(valorDto.getIdNroCuenta());
				
				if (!Validaciones.isObjectNull(listaAcuerdo)) {
						valorDto.setIdAcuerdo(String.valueOf(listaAcuerdo.getIdAcuerdo()));
				}
				
				if (!Validaciones.isObjectNull(listaBanco)) {
						valorDto.setIdBancoDeposito(String.valueOf(listaBanco.getIdBanco()));
				}		
			}
			
			this.cargarCopropietario(mv, valorDto);		
			this.cargarClienteSiebelConFormato(mv, userSesion);
			mv.addObject("valorDto",valorDto );
			mv.addObject("imprimibleArchivo",false );
			
			return mv;
		}
	
		
		
			/**
			 * Resets the form when the value type changes. The selected acuerdo is always cleared.
			 */
			@RequestMapping("/seleccionoTipoValor")
			public ModelAndView seleccionoTipoValor(final HttpServletRequest request, @ModelAttribute("ValoresDto") ValoresDto  boletaConValoresDto) throws Exception {

				ValorDto boletaConValorDto = boletaConValoresDto.getValorDto();
				
			    UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		
				boletaConValorDto.setIdAcuerdo("");
				
				ModelAndView mv = new ModelAndView("valor/valores-boletas-alta");
				
				// Both empresa and segmento are needed before the dependent combos are loaded;
				// otherwise the empresa and segment combos are rebuilt.
				if(!Validaciones.isNullOrEmpty(boletaConValorDto.getIdEmpresa())
						&& !Validaciones.isNullOrEmpty(boletaConValorDto.getIdSegmento())) {
					
					
					this.cargarCopropietario(mv, boletaConValorDto);
					
					boletaConValorDto.setIdOrigen("");
					
					
					this.enviarListasCombosAlCargar(mv, userSesion, boletaConValorDto);
					this.cargarClienteSiebelConFormato(mv, userSesion);
				
					
					mv.addObject("valoresDto", boletaConValorDto );
					
					if (Validaciones.isNullOrEmpty(boletaConValorDto.getIdOrigen())) {
						
						List<ShvParamAcuerdo> listaAcuerdo = null;
						List<ShvParamBanco> listaBanco = null;
						List<ShvParamBancoCuenta> listaCuentas = null;
						
								
						// Null lists are added so the view receives no stale acuerdo, bank or
						// cuenta options after a type change.
						mv.addObject("acuerdos" , listaAcuerdo);			
						mv.addObject("bancos" , listaBanco);			
						mv.addObject("cuentas" , listaCuentas);			
		
						boletaConValorDto.setIdOrigen("");
						// The origin combo is enabled, and the acuerdo combo is disabled until an
						// origin is chosen.
						boletaConValorDto.setComboOrigen(true);
						boletaConValorDto.setComboAcuerdo(false);
					}
  
				} else {
					
					List<ShvParamEmpresa> listaEmpresas = combosServicio.listarEmpresasPorUsuario(userSesion);
					mv.addObject("empresas",listaEmpresas);
				
					List<ShvParamSegmento> listaSegmentos = null;
					// With exactly one empresa, its segments are loaded right away and the empresa
					// combo is fixed. With several, segments load only once an empresa is chosen;
					// otherwise the list stays null.
					if(listaEmpresas.size()==1) {
						listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(listaEmpresas.get(0).getIdEmpresa(), userSesion);						
						boletaConValorDto.setComboEmpresa(false);
					}
					else  {
						if(!Validaciones.isNullOrEmpty(boletaConValorDto.getIdEmpresa())) {
							listaSegmentos = combosServicio.listarSegmentoPorEmpresaYUsuario(boletaConValorDto.getIdEmpresa(), userSesion);
						}
						boletaConValorDto.setComboEmpresa(true);
					}
					
					// The segment combo is always editable in this branch, even when it holds a
					// single entry.
					boletaConValorDto.setComboSegmento(true);
				
					mv.addObject("segmentos", listaSegmentos);
					
					cargarMotivos(mv, boletaConValorDto);
					
					cargarBancoOrigen(mv, boletaConValorDto);
					
					cargarTipoValor(mv, boletaConValorDto);
					
				}
				
				this.cargarClienteSiebelConFormato(mv, userSesion);
				boletaConValoresDto.setValorDto(boletaConValorDto);
				// This replaces the ValorDto added earlier under the same key, so the view always
				// receives the ValoresDto wrapper.
				mv.addObject("valoresDto",boletaConValoresDto );
				this.validarCheckGenerarConstancia(boletaConValoresDto, mv);
		return mv;
	}
	

}
