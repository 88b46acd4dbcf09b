<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2><spring:message code="ingreso.titulo" /></h2>
<c:if test="${not empty param.error}">
	<p class="error"><spring:message code="ingreso.error.credenciales" /></p>
</c:if>
<form method="post" action="${ctx}/j_spring_security_check">
	<p><label for="u"><spring:message code="ingreso.usuario" /></label><input id="u" name="j_username" value="<c:out value='${sessionScope.j_username}'/>" autofocus></p>
	<p><label for="p"><spring:message code="ingreso.clave" /></label><input id="p" type="password" name="j_password"></p>
	<c:choose>
		<c:when test="${usarCaptcha}">
			<%-- desafio de captchaService para esta sesion, tras un ingreso fallido del usuario --%>
			<p><label for="cap"><spring:message code="ingreso.captcha" /> <span id="desafio"></span></label><input id="cap" name="j_captcha_response" autocomplete="off"></p>
			<input type="hidden" name="j_usar_captcha" value="SI">
			<script>fetch('${ctx}/captcha', { credentials: 'same-origin' }).then(function (r) { return r.text(); }).then(function (t) { document.getElementById('desafio').textContent = ' ' + t + ' ='; });</script>
		</c:when>
		<c:otherwise><input type="hidden" name="j_usar_captcha" value="NO"></c:otherwise>
	</c:choose>
	<button type="submit"><spring:message code="ingreso.ingresar" /></button>
</form>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
