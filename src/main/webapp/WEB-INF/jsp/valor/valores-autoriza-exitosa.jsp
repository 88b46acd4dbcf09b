<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Autorizaci&oacute;n</h2>
<p class="ok"><c:out value="${mensaje}" /></p>
<c:forEach items="${mensajesMostrarEnvioMail}" var="m"><p><c:out value="${m}" /></p></c:forEach>
<c:choose><c:when test="${url == 'valores-autorizacion'}"><p><a href="${ctx}/volver-autorizar?idEmpresa=${boletaConValorFiltro.empresa}&idSegmento=${boletaConValorFiltro.segmento}">Volver</a></p></c:when>
<c:otherwise><p><a href="${ctx}/${url}">Volver</a></p></c:otherwise></c:choose>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
