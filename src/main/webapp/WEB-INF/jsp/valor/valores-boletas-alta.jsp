<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<%-- Los combos del alta de avisos de pago vuelven por esta vista: se conserva la pantalla de origen --%>
<c:choose><c:when test="${param.urlCrear == 'valor/crear-aviso-de-pago'}"><h2>Alta de avisos de pago</h2><c:set var="urlCrear" value="valor/crear-aviso-de-pago" /></c:when>
<c:otherwise><h2>Alta de boletas con valor</h2><c:set var="urlCrear" value="valor/crear-boleta-con-valor" /></c:otherwise></c:choose>
<%@ include file="/WEB-INF/jsp/valor/valor-alta.jspf" %>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
