<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Bandeja de entrada</h2>
<form method="get" action="${ctx}/bandeja-de-entrada">
	<label for="filtro">Mostrar</label>
	<select id="filtro" name="idFiltroSeleccionado" onchange="this.form.submit()">
		<c:forEach items="${tareasFiltro.filtros}" var="f"><option value="${f.id}" ${f.id == tareasFiltro.idFiltroSeleccionado ? 'selected' : ''}><c:out value="${f.descripcion}" /></option></c:forEach>
	</select>
	<button type="submit">Filtrar</button>
</form>
<table>
	<tr><th>Tarea</th><th>Tipo</th><th>Fecha</th><th>Creada por</th><th>Asignada a</th><th>Empresa</th><th>Segmento</th><th>Cliente</th><th>Importe</th><th>Referencia</th><th></th></tr>
	<c:forEach items="${tareas}" var="t">
		<%-- pantalla que atiende cada tipo de tarea (con los parametros que lee su handler) y, si la hay, la que elimina la tarea --%>
		<c:set var="abrir" value="" /><c:set var="eliminar" value="" />
		<c:choose>
			<c:when test="${t.tipoTarea == 'AUTR_VALOR'}"><c:set var="abrir" value="valores-autorizacion?pantallaDestino=bandeja&idValorBandeja=${t.idValor}" /></c:when>
			<c:when test="${t.tipoTarea == 'CONF_AVISO_PAGO'}"><c:set var="abrir" value="ver-confirmacion-aviso-pago?idValorBandeja=${t.idValor}" /></c:when>
			<c:when test="${t.tipoTarea == 'REV_VALOR'}"><c:set var="abrir" value="procesar-valores-modificacion?pantallaDestino=bandeja&idValor=${t.idValor}" /><c:set var="eliminar" value="procesar-eliminar-tarea-anular-boleta?idValor=${t.idValor}" /></c:when>
			<c:when test="${t.tipoTarea == 'REV_AVISO_PAGO'}"><c:set var="abrir" value="procesar-valores-modificacion?pantallaDestino=bandeja&idValor=${t.idValor}" /><c:set var="eliminar" value="procesar-eliminar-tarea-anular-aviso-de-pago?idValor=${t.idValor}" /></c:when>
			<c:when test="${t.tipoTarea == 'CONF_ALTA_V_AVC'}"><c:set var="abrir" value="conciliacion-confirmar-alta-valor?idRegistroBandeja=${t.idRegistroAVC}" /></c:when>
			<c:when test="${t.tipoTarea == 'CONF_ALTA_V_REV'}"><c:set var="abrir" value="conciliacion-confirmar-alta-valor?idValorPorReversion=${t.idValorPorReversion}" /></c:when>
			<c:when test="${t.tipoTarea == 'REV_ALTA_V_AVC'}"><c:set var="abrir" value="conciliacion-consultar-registros-avc-sin-conciliar-detalle?pantallaRegreso=bandeja&idRegistroAvcSelected=${t.idRegistroAVC}" /><c:set var="eliminar" value="conciliacion-eliminar-tarea-aceptacion-alta-valor?idRegistroAvcSelected=${t.idRegistroAVC}" /></c:when>
			<c:when test="${t.tipoTarea == 'REV_ALTA_V_REV'}"><c:set var="abrir" value="conciliacion-consultar-registros-avc-sin-conciliar-detalle?pantallaRegreso=bandeja&valorPorReversion=${t.idValorPorReversion}" /><c:set var="eliminar" value="conciliacion-eliminar-tarea-aceptacion-alta-valor?valorPorReversion=${t.idValorPorReversion}" /></c:when>
			<c:when test="${t.tipoTarea == 'CONF_ANUL_R_AVC'}"><c:set var="abrir" value="conciliacion-anular-registro-avc?idRegistroBandeja=${t.idRegistroAVC}" /></c:when>
			<c:when test="${t.tipoTarea == 'REV_ANUL_R_AVC'}"><c:set var="eliminar" value="conciliacion-eliminar-tarea-revision-anulacion-registro-avc?idRegistroSelected=${t.idRegistroAVC}" /></c:when>
			<c:when test="${t.tipoTarea == 'ASIG_GESTOR_TAL'}"><c:set var="abrir" value="talonario-modificacion?pantallaDestino=bandeja&timeStampAux=${timeStampAux}&idTalonario=${t.idTalonario}" /></c:when>
			<c:when test="${t.tipoTarea == 'REV_TAL'}"><c:set var="abrir" value="talonario-modificacion?pantallaDestino=bandeja&timeStampAux=${timeStampAux}&idTalonario=${t.idTalonario}" /><c:set var="eliminar" value="eliminar-tarea-revision-talonario?idTalonario=${t.idTalonario}" /></c:when>
			<c:when test="${t.tipoTarea == 'AUTR_REND_TAL'}"><c:set var="abrir" value="talonario-autorizacion-rendicion?pantallaDestino=bandeja&idTalonario=${t.idTalonario}" /></c:when>
			<c:when test="${t.tipoTarea == 'REV_REND_TAL'}"><c:set var="abrir" value="talonario-revision-rendicion?idTalonario=${t.idTalonario}" /></c:when>
			<c:when test="${t.tipoTarea == 'COB_AUTR_COB' || t.tipoTarea == 'COB_AUTR_COB_SUP_OP_ESP'}"><c:set var="abrir" value="cobro-detalle-aprobacion?vuelvoBandeja=SI${sessionScope.loginUser.perfilesCompletos.contains(fn:toUpperCase(t.perfilAsignacion)) ? '&opcion=A' : ''}&idCobro=${t.idCobro}" /></c:when>
			<c:when test="${t.tipoTarea == 'COB_REV_RECH'}"><c:set var="abrir" value="cobros-configuracion-edicion?volver=regresar-bandeja-de-entrada&idCobro=${t.idCobro}&idTarea=${t.id}" /><c:set var="eliminar" value="cobros-configuracion-eliminar-tarea?idCobro=${t.idCobro}" /></c:when>
			<c:when test="${t.tipoTarea == 'COB_RES_SIM_OK' || t.tipoTarea == 'COB_RES_SIM_ERR' || t.tipoTarea == 'COB_REV_DEB_IMP'}"><c:set var="abrir" value="cobros-configuracion-edicion?volver=regresar-bandeja-de-entrada&idCobro=${t.idCobro}&idTarea=${t.id}" /><c:set var="eliminar" value="tarea-eliminar?idCobro=${t.idCobro}&idTarea=${t.id}" /></c:when>
			<c:when test="${fn:startsWith(t.tipoTarea, 'COB_REV_COB_ERR') || t.tipoTarea == 'COB_REV_COB_APR' || t.tipoTarea == 'COB_REV_ERR_APLIC_MANUAL' || t.tipoTarea == 'COB_ERR_CONF_APLIC_MANUAL'}"><c:set var="abrir" value="cobro-detalle-aprobacion?vuelvoBandeja=SI&idCobro=${t.idCobro}" /><c:set var="eliminar" value="tarea-eliminar?idCobro=${t.idCobro}&idTarea=${t.id}" /></c:when>
			<c:when test="${t.tipoTarea == 'COB_REV_COB_DES'}"><c:set var="abrir" value="cobro-detalle-aprobacion?vuelvoBandeja=SI&idCobro=${t.idCobro}" /><c:set var="eliminar" value="eliminar-tarea-error-desapropiacion?idCobro=${t.idCobro}" /></c:when>
			<c:when test="${t.tipoTarea == 'COB_REV_COB_CON'}"><c:set var="abrir" value="cobro-detalle-aprobacion?vuelvoBandeja=SI&idCobro=${t.idCobro}" /><c:set var="eliminar" value="eliminar-tarea-error-confirmacion?idCobro=${t.idCobro}" /></c:when>
			<c:when test="${t.tipoTarea == 'COB_CONF_APLIC_MANUAL' || t.tipoTarea == 'COB_DESAPRO_APLI_MANUAL'}"><c:set var="abrir" value="cobro-confirmar-aplicacion-manual?idCobro=${t.idCobro}&sistema=${t.sistema}&sociedad=${t.sociedad}" /></c:when>
			<c:when test="${t.tipoTarea == 'DES_RES_SIM_OK' || t.tipoTarea == 'DES_RES_SIM_ERR'}"><c:set var="abrir" value="descobros-configuracion-edicion?volverAPantalla=bandeja&idDescobro=${t.idDescobro}" /></c:when>
			<c:when test="${t.tipoTarea == 'DES_IMP_1ER_ERR'}"><c:set var="abrir" value="descobros-reversion-detalle?volverAPantalla=bandeja&idDescobro=${t.idDescobro}" /><c:set var="eliminar" value="eliminar-tarea-error-primer-descobro-anular-descobro?idDescobro=${t.idDescobro}" /></c:when>
			<c:when test="${t.tipoTarea == 'DES_IMP_ERR'}"><c:set var="abrir" value="descobros-reversion-detalle?volverAPantalla=bandeja&idDescobro=${t.idDescobro}" /><c:set var="eliminar" value="eliminar-tarea-anular-descobro?idDescobro=${t.idDescobro}" /></c:when>
			<c:when test="${t.tipoTarea == 'DES_CONFIRMA_APL_MAN'}"><c:set var="abrir" value="descobros-confirmacion-aplicacion-manual?volverAPantalla=bandeja&idDescobro=${t.idDescobro}&sistemaDescobro=${t.sistema}&sociedadDescobro=${t.sociedad}" /></c:when>
			<c:when test="${fn:startsWith(t.tipoTarea, 'DES_')}"><c:set var="abrir" value="descobros-reversion-detalle?volverAPantalla=bandeja&idDescobro=${t.idDescobro}" /></c:when>
			<c:when test="${t.tipoTarea == 'APROBAR_OP_MAS'}"><%-- para aprobar, solo el perfil que la recibe; quien la derivo la abre como detalle --%><c:set var="abrir" value="operacion-masiva-detalle-aprobacion?${sessionScope.loginUser.perfilesCompletos.contains(fn:toUpperCase(t.perfilAsignacion)) ? 'vuelvoBandeja=SI' : 'opcion=D&volver=regresar-bandeja-de-entrada'}&idOperacionMasiva=${t.idOperacionMasiva}" /></c:when>
			<c:when test="${t.tipoTarea == 'REV_OP_MAS_RECH'}"><c:set var="abrir" value="operacion-masiva-detalle-aprobacion?opcion=D&volver=regresar-bandeja-de-entrada&idOperacionMasiva=${t.idOperacionMasiva}" /><c:set var="eliminar" value="operacion-masiva-eliminar-tarea?idOperacionMasiva=${t.idOperacionMasiva}" /></c:when>
			<c:when test="${t.tipoTarea == 'OP_MAS_ERROR' || t.tipoTarea == 'OP_MAS_PARCIAL'}"><c:set var="abrir" value="operacion-masiva-detalle-aprobacion?opcion=D&volver=regresar-bandeja-de-entrada&idOperacionMasiva=${t.idOperacionMasiva}" /></c:when>
		</c:choose>
		<tr><td>${t.id}</td><td><c:out value="${t.tipoTarea.descripcion()}" /></td><td><fmt:formatDate value="${t.fechaCreacion}" pattern="dd/MM/yyyy HH:mm" /></td>
			<td><c:out value="${t.usuarioCreacion}" /></td><td><c:out value="${empty t.usuarioAsignacion ? t.perfilAsignacion : t.usuarioAsignacion}" /></td>
			<td><c:out value="${t.empresa}" /></td><td><c:out value="${t.segmento}" /></td><td><c:out value="${t.nroCliente} ${t.razonSocial}" /></td>
			<td><c:out value="${t.importe}" /></td><td><c:out value="${t.refBandeja}" /></td>
			<td><c:if test="${not empty abrir}"><a href="${ctx}/${abrir}">Abrir</a></c:if>
				<c:if test="${not empty eliminar}"> <a href="${ctx}/${eliminar}" onclick="return confirm('Eliminar la tarea?')">Eliminar tarea</a></c:if></td></tr>
	</c:forEach>
	<c:if test="${empty tareas}"><tr><td colspan="11">No hay tareas pendientes</td></tr></c:if>
</table>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
